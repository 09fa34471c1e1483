/*
 * Declares the server endpoints as a Retrofit interface, implemented by RetrofitClient.getApi().
 * GET endpoints take their inputs as query parameters, most starting with device_id and api_token.
 * POST endpoints take one prebuilt RequestBody, which ApiService fills as a multipart form with
 * the credentials inside. Paths have no leading slash, so they resolve under the base URL's path.
 * Observable methods emit the converted body, and Single<Response<...>> methods emit the whole
 * HTTP response.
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

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ReportApi {

    @GET("rpsapi_get_project")
    Observable<ProjectDataResponse> getProject(@Query("device_id") String deviceId,
                                        @Query("api_token") String token,
                                        @Query("project_id") Long id);

    @GET("rpsapi_get_report_list")
    Observable<WorkerListResponse> getReportList(@Query("device_id") String deviceId,
                                          @Query("api_token") String token,
                                          @Query("project_id") String id,
                                          @Query("offset") Integer offset,
                                          @Query("limit") Integer limit,
                                          @Query("worker_id") Long workerId,
                                          @Query("mode") String mode);

    /**
     * A primitive long cannot be null, so project_id is always present in the query.
     */
    @GET("rpsapi_get_worker_list")
    Single<Response<WorkerPersonResponse>> getWorkers(@Query("device_id") String deviceId,
                                            @Query("api_token") String token,
                                            @Query("project_id") long id);

    /**
     * Changes server state through a GET with query parameters, unlike the form-body POST
     * endpoints.
     */
    @GET("rpsapi_assign_worker")
    Observable<ApiResponse> assignWorker(@Query("device_id") String deviceId,
                                  @Query("api_token") String token,
                                  @Query("project_id") Long id,
                                  @Query("line_number") String number,
                                  @Query("location_id") Long locationId);

    @POST("rpsapi_accept_project")
    Observable<ApiResponse> acceptProject(@Body RequestBody body);

    @POST("rpsapi_submit_report")
    Observable<ReportSubmitResponse> submitReport(@Body RequestBody body);

    @POST("rpsapi_submit_report_attachment")
    Observable<ApiResponse> submitReportAttachment(@Body RequestBody body);

    @POST("rpsapi_confirm_report")
    Single<Response<ApiResponse>> confirmReport(@Body RequestBody body);

    @GET("rpsapi_get_report_attachment")
    Single<Response<ReportImagesResponse>> getReportAttachment(@Query("device_id") String deviceId,
                                                     @Query("api_token") String token,
                                                     @Query("project_id") int id,
                                                     @Query("report_id") Long reportId);

    /**
     * project_id is an int here and in getReportAttachment but a Long in getProject; a null
     * reportId is left out of the query.
     */
    @GET("rpsapi_get_report")
    Single<Response<ReportListResponse>> getReport(@Query("device_id") String deviceId,
                                         @Query("api_token") String token,
                                         @Query("project_id") int id,
                                         @Query("report_id") Long reportId);

    @POST("rpsapi_save_profile")
    Observable<ApiResponse> saveProfile(@Body RequestBody body);

    @GET("rpsapi_get_profile")
    Observable<ProfilesResponse> getProfile(@Query("device_id") String deviceId,
                                     @Query("api_token") String token);

    @GET("rpsapi_get_project_list")
    Observable<ProjectResponse> getProjectList(@Query("device_id") String deviceId,
                                        @Query("api_token") String token);

    /**
     * Takes only the zone_code, with no device id or token.
     */
    @GET("rpsapi_get_cities")
    Observable<CityResponse> getCities(@Query("zone_code") String code);

    @GET("rpsapi_get_states")
    Observable<ProvinceResponse> getStates();

    /**
     * With Gson conversion, JsonObject keeps the reply untyped instead of mapping it to a model
     * class.
     */
    @GET("rpsapi_get_user_group")
    Observable<JsonObject> getUserGroup(@Query("device_id") String deviceId,
                                 @Query("api_token") String token);

    @GET("rpsapi_get_message_list")
    Observable<MessageResponse> getMessageList(@Query("device_id") String deviceId,
                                        @Query("api_token") String token,
                                        @Query("from_date") String from_date);

    /**
     * Sends the device id and line number but no token.
     */
    @GET("rpsapi_get_sms")
    Observable<ApiResponse> getSms(@Query("device_id") String deviceId, @Query("line_number") String lineNumber);

    /**
     * Declares activate_code before line_number, the opposite of the argument order of
     * ApiService.register.
     */
    @GET("rpsapi_register")
    Observable<LoginResponse> register(@Query("device_id") String deviceId,
                                @Query("activate_code") String activateCode,
                                @Query("line_number") String lineNumber);


    @POST("rpsapi_submit_message")
    Single<Response<ApiResponse>> submitMessage(@Body RequestBody body);

}
