package app.network;

import app.data.model.ApiResponse;
import app.data.model.ProfilesResponse;
import app.auth.LoginResponse;
import app.location.CityResponse;
import app.location.ProvinceResponse;
import app.message.MessageResponse;
import app.project.ProjectDataResponse;
import app.project.WorkerPersonResponse;
import app.model.project.ProjectResponse;
import app.model.report.ReportImagesResponse;
import app.model.report.ReportListResponse;
import app.model.report.ReportSubmitResponse;
import app.model.report.WorkerListResponse;
import app.util.AppUtils;
import app.util2.PrefsManager;

import com.google.gson.JsonObject;

import d.c.g_2;
import d.c.k_2;
import d.c.n.b.a_2;
import d.c.u.b_2;

import h.b0;
import h.v;
import h.w;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import k.r;

/**
 * Each request reads the device id and token from PrefsManager when it is called, so a stored
 * token change applies to later requests.
 */
public final class ApiService {

    public static ApiService instance;

    /**
     * Created on first call and reused after that.
     */
    public static ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    public g_2<ProfilesResponse> getProfile() {
        return RetrofitClient.getApi().getProfile(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken())
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<ProjectDataResponse> getProject(Long id) {
        return RetrofitClient.getApi().getProject(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), id)
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<ApiResponse> assignWorker(Long id, Long locationId, String number) {
        // ReportApi.assignWorker takes the line number before the location id, so the order is
        // swapped here.
        return RetrofitClient.getApi().assignWorker(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), id, number, locationId)
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<CityResponse> getCities(String code) {
        return RetrofitClient.getApi().getCities(code)
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<WorkerListResponse> getReports(String projectId, Integer limit, Integer offset, String mode, Long workerId) {
        // The argument order differs from this method's own: getReportList takes offset before
        // limit, so they are swapped here on purpose.
        return RetrofitClient.getApi().getReportList(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), projectId, offset, limit, workerId, mode)
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<WorkerListResponse> getReportsPage(String projectId, Integer offset, String mode, Long workerId) {
        // Page size is fixed at 10. For example, offset 20 asks for items 21 to 30.
        return getReports(projectId, 10, offset, mode, workerId);
    }

    public g_2<ApiResponse> acceptProject(String id, String status) {

        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("device_id", PrefsManager.getInstance().getDeviceId());
        builder.a("api_token", PrefsManager.getInstance().getToken());
        builder.a("project_id", id);
        builder.a("status", status);

        w requestBody = builder.a();

        return RetrofitClient.getApi().acceptProject(requestBody)
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<ApiResponse> saveProfile(String title, String gender, String firstName, String lastName, String country, String state, String city, String born, String cardNumber, File photo, File cardImage) {

        w.a_2 builder = new w.a_2();
        builder.a(w.f);


        // A null file adds no part for that field; the text fields below are always sent.
        if (photo != null) {
            b0 photoReq = b0.a(v.b("image/*"), photo);
            builder.a(w.b_2.a("avatar", buildUploadName(photo), photoReq));
        }

        if (cardImage != null) {
            b0 imageReq = b0.a(v.b("image/*"), cardImage);
            builder.a(w.b_2.a("nidfile", buildUploadName(cardImage), imageReq));
        }

        builder.a("device_id", PrefsManager.getInstance().getDeviceId());
        builder.a("api_token", PrefsManager.getInstance().getToken());

        builder.a("gender", gender);
        builder.a("title", title);
        builder.a("first_name", firstName);
        builder.a("last_name", lastName);
        builder.a("country", country);
        builder.a("state", state);
        builder.a("city", city);
        builder.a("birthday", born);
        builder.a("nid", cardNumber);

        builder.a();


        return RetrofitClient.getApi().saveProfile(builder.a())
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<ReportSubmitResponse> submitReport(String projectId, String description, String gpsData, List<String> products) {

        w.a_2 builder = new w.a_2();
        builder.a(w.f);

        // Each product goes out as a separate "products[]" field, one per entry. An empty list
        // sends no product field.
        for (String product : products) {
            builder.a("products[]", product);
        }

        builder.a("device_id", PrefsManager.getInstance().getDeviceId());
        builder.a("api_token", PrefsManager.getInstance().getToken());

        builder.a("description", description);
        builder.a("gps_data", gpsData);
        builder.a("project_id", projectId);

        return RetrofitClient.getApi().submitReport(builder.a())
                .b(b_2.a())
                .a(a_2.a());
    }

    /**
     * Uses the same endpoint as submitReport but sends no products.
     */
    public g_2<ReportSubmitResponse> submitReportDetails(String projectId, String description, String gpsData) {

        w.a_2 builder = new w.a_2();
        builder.a(w.f);

        builder.a("device_id", PrefsManager.getInstance().getDeviceId());
        builder.a("api_token", PrefsManager.getInstance().getToken());

        builder.a("description", description);
        builder.a("gps_data", gpsData);
        builder.a("project_id", projectId);

        return RetrofitClient.getApi().submitReport(builder.a())
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<ApiResponse> uploadPhotos(String projectId, String reportId, List<File> images) {

        w.a_2 builder = new w.a_2();
        builder.a(w.f);

        for (File image : images) {
            try {
                b0 photoReq = b0.a(v.b("image/*"), image);
                // The name is URL-encoded as UTF-8. Every Java runtime supports UTF-8, so the
                // catch is not expected to run. If it did, that image would be left out and the
                // request still sent with the rest.
                builder.a(w.b_2.a("files[]", URLEncoder.encode(image.getName(), "utf-8"), photoReq));
            } catch (UnsupportedEncodingException e) {
                AppUtils.logError("ApiService; uploadPhotos; UnsupportedEncodingException: " + e.getMessage());
            }
        }

        builder.a("device_id", PrefsManager.getInstance().getDeviceId());
        builder.a("api_token", PrefsManager.getInstance().getToken());
        builder.a("report_id", reportId);
        builder.a("project_id", projectId);

        return RetrofitClient.getApi().submitReportAttachment(builder.a())
                .b(b_2.a())
                .a(a_2.a());
    }

    /**
     * Calls rpsapi_get_report and returns a ReportListResponse, despite the method name.
     */
    public k_2<r<ReportListResponse>> getReportAttachments(int projectId, Long reportId) {
        return RetrofitClient.getApi().getReport(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), projectId, reportId)
                .b(b_2.a())
                .a(a_2.a());
    }

    public k_2<r<WorkerPersonResponse>> getWorkers(long id) {
        return RetrofitClient.getApi().getWorkers(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), id)
                .b(b_2.a())
                .a(a_2.a());
    }

    public k_2<r<ApiResponse>> confirmReport(String projectId, String reportId, String description) {

        w.a_2 builder = new w.a_2();
        builder.a(w.f);
        builder.a("device_id", PrefsManager.getInstance().getDeviceId());
        builder.a("api_token", PrefsManager.getInstance().getToken());
        builder.a("project_id", projectId);
        builder.a("report_id", reportId);
        builder.a("description", description);

        w requestBody = builder.a();

        return RetrofitClient.getApi().confirmReport(requestBody)
                .b(b_2.a())
                .a(a_2.a());
    }

    // Upload file name: a fixed prefix followed by the original file's extension
    public final String buildUploadName(File image) {
        return "42f31f65fb8b53c42748ee1b28107edf" + image.getName().substring(image.getName().lastIndexOf("."));
    }


    public g_2<ProjectResponse> getProjectList() {
        return RetrofitClient.getApi()
                .getProjectList(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken())
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<MessageResponse> getMessages(String from_date) {
        return RetrofitClient.getApi()
                .getMessageList(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), from_date)
                .b(b_2.a())
                .a(a_2.a());
    }

    /**
     * Takes the device id as an argument and sends no token.
     */
    public g_2<ApiResponse> getSms(String deviceId, String phoneNumber) {
        return RetrofitClient.getApi()
                .getSms(deviceId, phoneNumber)
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<LoginResponse> register(String deviceId, String phoneNumber, String activateCode) {
        // ReportApi.register takes the activate code before the phone number, so the order differs
        // from this method's.
        return RetrofitClient.getApi()
                .register(deviceId, activateCode, phoneNumber)
                .b(b_2.a())
                .a(a_2.a());
    }

    /**
     * Calls rpsapi_get_report_attachment and returns a ReportImagesResponse, despite the method
     * name.
     */
    public k_2<r<ReportImagesResponse>> getReport(int projectId, Long reportId) {
        return RetrofitClient.getApi()
                .getReportAttachment(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), projectId, reportId)
                .b(b_2.a())
                .a(a_2.a());
    }

    /**
     * Sends no device id or token, as with getCities.
     */
    public g_2<ProvinceResponse> getStates() {
        return RetrofitClient.getApi()
                .getStates()
                .b(b_2.a())
                .a(a_2.a());
    }

    public k_2<r<ApiResponse>> submitMessage(String projectId, String body, String messageId) {
        w.a_2 builder = new w.a_2();
        builder.a(w.f);

        // project_id and message_id are optional; each is sent only when not null.
        if (projectId != null) {
            builder.a("project_id", projectId);
        }

        if (messageId != null) {
            builder.a("message_id", messageId);
        }

        builder.a("device_id", PrefsManager.getInstance().getDeviceId());
        builder.a("api_token", PrefsManager.getInstance().getToken());
        builder.a("msg_body", body);

        return RetrofitClient.getApi().submitMessage(builder.a())
                .b(b_2.a())
                .a(a_2.a());
    }

    public g_2<JsonObject> getUserGroup() {

        return RetrofitClient.getApi()
                .getUserGroup(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken())
                .b(b_2.a())
                .a(a_2.a());
    }
}
