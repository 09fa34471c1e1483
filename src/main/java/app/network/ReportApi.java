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

import com.google.gson.JsonObject;

import d.c.g_2;
import d.c.k_2;

import h.b0;

import k.r;
import k.z.a_2;
import k.z.e_2;
import k.z.l;
import k.z.q;

/**
 * Endpoint names are relative to the base URL in RetrofitClient. Most calls send device_id and
 * api_token as named parameters. The body-based calls (accept, submit, confirm, save, message)
 * instead carry them inside the body that ApiService builds.
 */
public interface ReportApi {

    @e_2("rpsapi_get_project")
    g_2<ProjectDataResponse> getProject(@q("device_id") String deviceId,
                                        @q("api_token") String token,
                                        @q("project_id") Long id);

    /**
     * Parameter order is offset, then limit; ApiService passes them in that order. worker_id and
     * mode may be null from callers.
     */
    @e_2("rpsapi_get_report_list")
    g_2<WorkerListResponse> getReportList(@q("device_id") String deviceId,
                                          @q("api_token") String token,
                                          @q("project_id") String id,
                                          @q("offset") Integer offset,
                                          @q("limit") Integer limit,
                                          @q("worker_id") Long workerId,
                                          @q("mode") String mode);

    @e_2("rpsapi_get_worker_list")
    k_2<r<WorkerPersonResponse>> getWorkers(@q("device_id") String deviceId,
                                            @q("api_token") String token,
                                            @q("project_id") long id);

    /**
     * line_number comes before location_id here; ApiService.assignWorker reorders its own
     * arguments to match.
     */
    @e_2("rpsapi_assign_worker")
    g_2<ApiResponse> assignWorker(@q("device_id") String deviceId,
                                  @q("api_token") String token,
                                  @q("project_id") Long id,
                                  @q("line_number") String number,
                                  @q("location_id") Long locationId);

    @l("rpsapi_accept_project")
    g_2<ApiResponse> acceptProject(@a_2 b0 body);

    /**
     * Used both with products (submitReport) and without them (submitReportDetails); both return
     * the same response type.
     */
    @l("rpsapi_submit_report")
    g_2<ReportSubmitResponse> submitReport(@a_2 b0 body);

    @l("rpsapi_submit_report_attachment")
    g_2<ApiResponse> submitReportAttachment(@a_2 b0 body);

    @l("rpsapi_confirm_report")
    k_2<r<ApiResponse>> confirmReport(@a_2 b0 body);

    /**
     * Returns the report's images, while rpsapi_get_report below returns the report list data for
     * the same project and report ids.
     */
    @e_2("rpsapi_get_report_attachment")
    k_2<r<ReportImagesResponse>> getReportAttachment(@q("device_id") String deviceId,
                                                     @q("api_token") String token,
                                                     @q("project_id") int id,
                                                     @q("report_id") Long reportId);

    @e_2("rpsapi_get_report")
    k_2<r<ReportListResponse>> getReport(@q("device_id") String deviceId,
                                         @q("api_token") String token,
                                         @q("project_id") int id,
                                         @q("report_id") Long reportId);

    @l("rpsapi_save_profile")
    g_2<ApiResponse> saveProfile(@a_2 b0 body);

    @e_2("rpsapi_get_profile")
    g_2<ProfilesResponse> getProfile(@q("device_id") String deviceId,
                                     @q("api_token") String token);

    @e_2("rpsapi_get_project_list")
    g_2<ProjectResponse> getProjectList(@q("device_id") String deviceId,
                                        @q("api_token") String token);

    /**
     * getCities and getStates send no device_id or token.
     */
    @e_2("rpsapi_get_cities")
    g_2<CityResponse> getCities(@q("zone_code") String code);

    @e_2("rpsapi_get_states")
    g_2<ProvinceResponse> getStates();

    @e_2("rpsapi_get_user_group")
    g_2<JsonObject> getUserGroup(@q("device_id") String deviceId,
                                 @q("api_token") String token);

    @e_2("rpsapi_get_message_list")
    g_2<MessageResponse> getMessageList(@q("device_id") String deviceId,
                                        @q("api_token") String token,
                                        @q("from_date") String from_date);

    /**
     * getSms and register send device_id and line_number but no api_token.
     */
    @e_2("rpsapi_get_sms")
    g_2<ApiResponse> getSms(@q("device_id") String deviceId, @q("line_number") String lineNumber);

    /**
     * activate_code comes before line_number; ApiService.register reorders its arguments to match.
     */
    @e_2("rpsapi_register")
    g_2<LoginResponse> register(@q("device_id") String deviceId,
                                @q("activate_code") String activateCode,
                                @q("line_number") String lineNumber);


    @l("rpsapi_submit_message")
    k_2<r<ApiResponse>> submitMessage(@a_2 b0 body);

}
