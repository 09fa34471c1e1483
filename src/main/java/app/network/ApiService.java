/*
 * Wraps each endpoint of ReportApi for callers. Each method gets a ReportApi from
 * RetrofitClient.getApi(), runs the request on the io scheduler and delivers results on the
 * Android main thread. All methods except the city, state, SMS and register calls read the device
 * id and API token from PrefsManager. POST calls build a multipart form body here, adding files as
 * image parts where given, while GET calls pass values as query parameters. Observable methods
 * report HTTP failures as errors, whereas Single<Response<...>> methods hand back the raw Retrofit
 * Response so the caller checks the status code.
 */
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

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import retrofit2.Response;

public final class ApiService {

    /**
     * Shared instance created on the first getInstance call and returned on every later call; the
     * class holds no other state.
     */
    public static ApiService instance;

    public static ApiService getInstance() {
        if (instance == null) {
            instance = new ApiService();
        }
        return instance;
    }

    /**
     * The credentials are read from PrefsManager when this method runs, not when the request is
     * subscribed, so a token stored after the Observable is built is not sent.
     */
    public Observable<ProfilesResponse> getProfile() {
        return RetrofitClient.getApi().getProfile(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<ProjectDataResponse> getProject(Long id) {
        return RetrofitClient.getApi().getProject(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments are reordered for ReportApi.assignWorker, which takes number before locationId and
     * sends them as line_number and location_id.
     */
    public Observable<ApiResponse> assignWorker(Long id, Long locationId, String number) {
        return RetrofitClient.getApi().assignWorker(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), id, number, locationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<CityResponse> getCities(String code) {
        return RetrofitClient.getApi().getCities(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<WorkerListResponse> getReports(String projectId, Integer limit, Integer offset, String mode, Long workerId) {
        return RetrofitClient.getApi().getReportList(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), projectId, offset, limit, workerId, mode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Delegates to getReports with limit fixed at 10, so only offset, mode and the worker filter
     * vary between pages.
     */
    public Observable<WorkerListResponse> getReportsPage(String projectId, Integer offset, String mode, Long workerId) {
        return getReports(projectId, 10, offset, mode, workerId);
    }

    /**
     * Credentials, project id and status travel as multipart form fields in the POST body rather
     * than as query parameters.
     */
    public Observable<ApiResponse> acceptProject(String id, String status) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("device_id", PrefsManager.getInstance().getDeviceId());
        builder.addFormDataPart("api_token", PrefsManager.getInstance().getToken());
        builder.addFormDataPart("project_id", id);
        builder.addFormDataPart("status", status);

        return RetrofitClient.getApi().acceptProject(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Adds the optional image files first and then the credentials and the text fields, all in one
     * multipart form.
     */
    public Observable<ApiResponse> saveProfile(String title, String gender, String firstName, String lastName, String country, String state, String city, String born, String cardNumber, File photo, File cardImage) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);


        // Each file is added only when non-null, under the avatar or nidfile field, with its
        // upload name taken from buildUploadName; both are declared as the wildcard image media
        // type whatever their real format.
        if (photo != null) {
            RequestBody photoReq = RequestBody.create(MediaType.parse("image/*"), photo);
            builder.addPart(MultipartBody.Part.createFormData("avatar", buildUploadName(photo), photoReq));
        }

        if (cardImage != null) {
            RequestBody imageReq = RequestBody.create(MediaType.parse("image/*"), cardImage);
            builder.addPart(MultipartBody.Part.createFormData("nidfile", buildUploadName(cardImage), imageReq));
        }

        builder.addFormDataPart("device_id", PrefsManager.getInstance().getDeviceId());
        builder.addFormDataPart("api_token", PrefsManager.getInstance().getToken());

        builder.addFormDataPart("gender", gender);
        builder.addFormDataPart("title", title);
        builder.addFormDataPart("first_name", firstName);
        builder.addFormDataPart("last_name", lastName);
        builder.addFormDataPart("country", country);
        builder.addFormDataPart("state", state);
        builder.addFormDataPart("city", city);
        builder.addFormDataPart("birthday", born);
        builder.addFormDataPart("nid", cardNumber);

        builder.build();


        return RetrofitClient.getApi().saveProfile(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each product string becomes its own field under the repeated name products[]; an empty list
     * sends no product field at all.
     */
    public Observable<ReportSubmitResponse> submitReport(String projectId, String description, String gpsData, List<String> products) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (String product : products) {
            builder.addFormDataPart("products[]", product);
        }

        builder.addFormDataPart("device_id", PrefsManager.getInstance().getDeviceId());
        builder.addFormDataPart("api_token", PrefsManager.getInstance().getToken());

        builder.addFormDataPart("description", description);
        builder.addFormDataPart("gps_data", gpsData);
        builder.addFormDataPart("project_id", projectId);

        return RetrofitClient.getApi().submitReport(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Posts to the same endpoint as submitReport with the same fields, which makes it the same as
     * submitReport called with an empty product list.
     */
    public Observable<ReportSubmitResponse> submitReportDetails(String projectId, String description, String gpsData) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        builder.addFormDataPart("device_id", PrefsManager.getInstance().getDeviceId());
        builder.addFormDataPart("api_token", PrefsManager.getInstance().getToken());

        builder.addFormDataPart("description", description);
        builder.addFormDataPart("gps_data", gpsData);
        builder.addFormDataPart("project_id", projectId);

        return RetrofitClient.getApi().submitReport(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each file goes in a files[] part whose name is URL-encoded as UTF-8, e.g. "my photo.jpg" is
     * sent as "my+photo.jpg"; the credentials, report_id and project_id follow the files.
     */
    public Observable<ApiResponse> uploadPhotos(String projectId, String reportId, List<File> images) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        for (File image : images) {
            try {
                RequestBody photoReq = RequestBody.create(MediaType.parse("image/*"), image);
                builder.addPart(MultipartBody.Part.createFormData("files[]", URLEncoder.encode(image.getName(), "utf-8"), photoReq));
            } catch (UnsupportedEncodingException e) {
                AppUtils.logError("ApiService; uploadPhotos; UnsupportedEncodingException: " + e.getMessage());
            }
        }

        builder.addFormDataPart("device_id", PrefsManager.getInstance().getDeviceId());
        builder.addFormDataPart("api_token", PrefsManager.getInstance().getToken());
        builder.addFormDataPart("report_id", reportId);
        builder.addFormDataPart("project_id", projectId);

        return RetrofitClient.getApi().submitReportAttachment(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls rpsapi_get_report and returns a ReportListResponse.
     */
    public Single<Response<ReportListResponse>> getReport(int projectId, Long reportId) {
        return RetrofitClient.getApi().getReport(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), projectId, reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Takes a primitive long, so unlike getProject the project id can never be null and is always
     * sent.
     */
    public Single<Response<WorkerPersonResponse>> getWorkers(long id) {
        return RetrofitClient.getApi().getWorkers(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sends the credentials, project id, report id and description as a multipart form, and
     * returns the raw Response.
     */
    public Single<Response<ApiResponse>> confirmReport(String projectId, String reportId, String description) {

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("device_id", PrefsManager.getInstance().getDeviceId());
        builder.addFormDataPart("api_token", PrefsManager.getInstance().getToken());
        builder.addFormDataPart("project_id", projectId);
        builder.addFormDataPart("report_id", reportId);
        builder.addFormDataPart("description", description);

        return RetrofitClient.getApi().confirmReport(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    // Upload file name: a fixed prefix followed by the original file's extension, if it has one
    public final String buildUploadName(File image) {
        // lastIndexOf keeps only the final extension: "scan.back.jpeg" gives the prefix plus
        // ".jpeg", and "photo" gives the prefix alone.
        return "42f31f65fb8b53c42748ee1b28107edf" + (image.getName().contains(".")
                ? image.getName().substring(image.getName().lastIndexOf(".")) : "");
    }


    public Observable<ProjectResponse> getProjectList() {
        return RetrofitClient.getApi()
                .getProjectList(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * from_date is forwarded unchanged; if it is null, Retrofit drops the parameter from the
     * query.
     */
    public Observable<MessageResponse> getMessages(String from_date) {
        return RetrofitClient.getApi()
                .getMessageList(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), from_date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The device id and phone number come from the caller instead of PrefsManager, and no token is
     * sent.
     */
    public Observable<ApiResponse> getSms(String deviceId, String phoneNumber) {
        return RetrofitClient.getApi()
                .getSms(deviceId, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Arguments are reordered for ReportApi.register, which takes activateCode before the phone
     * number and sends them as activate_code and line_number.
     */
    public Observable<LoginResponse> register(String deviceId, String phoneNumber, String activateCode) {
        return RetrofitClient.getApi()
                .register(deviceId, activateCode, phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Calls rpsapi_get_report_attachment and returns a ReportImagesResponse.
     */
    public Single<Response<ReportImagesResponse>> getReportAttachment(int projectId, Long reportId) {
        return RetrofitClient.getApi()
                .getReportAttachment(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken(), projectId, reportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Needs no credentials, like getCities.
     */
    public Observable<ProvinceResponse> getStates() {
        return RetrofitClient.getApi()
                .getStates()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * project_id and message_id are each added only when non-null, so either can be left out;
     * msg_body and the credentials are always added.
     */
    public Single<Response<ApiResponse>> submitMessage(String projectId, String body, String messageId) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);

        if (projectId != null) {
            builder.addFormDataPart("project_id", projectId);
        }

        if (messageId != null) {
            builder.addFormDataPart("message_id", messageId);
        }

        builder.addFormDataPart("device_id", PrefsManager.getInstance().getDeviceId());
        builder.addFormDataPart("api_token", PrefsManager.getInstance().getToken());
        builder.addFormDataPart("msg_body", body);

        return RetrofitClient.getApi().submitMessage(builder.build())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Returns the reply as an untyped Gson JsonObject, so callers read its fields by name.
     */
    public Observable<JsonObject> getUserGroup() {

        return RetrofitClient.getApi()
                .getUserGroup(PrefsManager.getInstance().getDeviceId(), PrefsManager.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
