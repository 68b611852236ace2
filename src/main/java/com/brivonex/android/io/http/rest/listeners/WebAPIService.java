/*
 * Declares the app's HTTP endpoints as a Retrofit interface: registration and profile, quiz, login
 * by email or mobile OTP, cred and Google, trust verification, metadata lookups and photo uploads.
 * Every annotation carries an absolute URL, which Retrofit uses in place of any base URL set on
 * the builder. Each method returns a Call that sends nothing until it is executed or enqueued. The
 * @Body objects and responses are converted by whatever converter the Retrofit instance was built
 * with.
 */
package com.brivonex.android.io.http.rest.listeners;

import com.brivonex.android.app.modal.SelectQuiz;
import com.brivonex.android.app.modal.SelectQuizModal;
import com.brivonex.android.io.model.BaseResponse;
import com.brivonex.android.io.model.SendMobileOtp;
import com.brivonex.android.io.model.SuggestionProfile;
import com.brivonex.android.io.model.UploadPhotoResponse;
import com.brivonex.android.io.model.VerifyMobileOtp;
import com.brivonex.android.io.model.VerifyOtpResponseV2;
import com.brivonex.android.v2.app.home.newmyprofile.ResponseSuccess;
import com.brivonex.android.v2.app.mvploginflow.models.cred.CredRequest;
import com.brivonex.android.v2.app.mvploginflow.models.emailSendOtp.EmailSendOtpRequest;
import com.brivonex.android.v2.app.mvploginflow.models.emailSendOtp.OtpSendResponse;
import com.brivonex.android.v2.app.mvploginflow.models.emailVerifyOtp.VerifyOtpRequest;
import com.brivonex.android.v2.app.mvploginflow.models.genderApi.GenderRequest;
import com.brivonex.android.v2.app.mvploginflow.models.genderApi.GenderResponse;
import com.brivonex.android.v2.app.mvploginflow.models.google.GoogleRequest;
import com.brivonex.android.v2.app.mvploginflow.models.mobileSendOtp.OtpSendRequest;
import com.brivonex.android.v2.app.newonboarding.model.CityV2Response;
import com.brivonex.android.v2.app.newonboarding.model.HashTagsPicsModel;
import com.brivonex.android.v2.app.trustbuilder.model.SendOtpRequest;
import com.brivonex.android.v2.app.trustbuilder.model.SendOtpResponse;
import com.brivonex.android.v2.app.trustbuilder.model.VerifyOtpResponse;
import com.brivonex.android.v2.app.trustbuilder.model.VerifyOtprequest;
import com.brivonex.android.v2.models.CredTrustBuilderRequest;
import com.brivonex.android.v2.models.LocationResponse;
import com.brivonex.android.v2.models.MetaModel;
import com.brivonex.android.v2.models.NewRegistrationModelRequest;
import com.brivonex.android.v2.models.User;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface WebAPIService {

    /**
     * The reply is parsed as a User, the same result type the login endpoints below return.
     */
    @POST("https://app.service.example/api/user/registration/v1/register")
    Call<User> hitRegisration(@Body NewRegistrationModelRequest newRegistrationModelRequest);

    /**
     * Takes the same request type as registration, but posts it to the profile endpoint and
     * expects a ResponseSuccess.
     */
    @POST("https://app.service.example/api/user/user/v1/profile")
    Call<ResponseSuccess> updateUserdata(@Body NewRegistrationModelRequest newRegistrationModelRequest);

    /**
     * The uuid argument fills the {UUID} path segment, and Retrofit URL-encodes path values by
     * default.
     */
    @GET("https://app.service.example/api/user/suggestion/v1/suggestion-detail/{UUID}")
    Call<SuggestionProfile> getUserDetails(@Path("UUID") String uuid);

    @GET("https://app.service.example/api/user/location/v1/login-config")
    Call<LocationResponse> getCurrentLocation();

    /**
     * Shares its path with getQuiz: POST sends the chosen answers, GET fetches the quiz.
     */
    @POST("https://app.service.example/api/quiz/v1/select")
    Call<ResponseSuccess> submitQuiz(@Body SelectQuizModal selectQuizmodal);

    @GET("https://app.service.example/api/quiz/v1/select")
    Call<SelectQuiz> getQuiz();

    @POST("https://app.service.example/api/auth/email/v1/send-otp")
    Call<OtpSendResponse> hitEmailOtp(@Body EmailSendOtpRequest emailSendOtpRequest);

    /**
     * Same endpoint as hitEmailOtp with a retry query added, e.g. retry=true sends
     * "send-otp?retry=true".
     */
    @POST("https://app.service.example/api/auth/email/v1/send-otp")
    Call<OtpSendResponse> hitEmailOtpretry(@Body EmailSendOtpRequest emailSendOtpRequest,
                                            @Query("retry") boolean retry);

    @POST("https://app.service.example/api/auth/email/v1/verify-otp")
    Call<User> hitEmailVerifyOtp(@Body VerifyOtpRequest verifyOtpRequest);

    /**
     * Written fully qualified because the email VerifyOtpRequest is imported under the same simple
     * name.
     */
    @POST("https://app.service.example/api/auth/mobile/v1/verify-otp")
    Call<User> hitVerifyOtp(@Body com.brivonex.android.v2.app.mvploginflow.models.mobileVerifyotp.VerifyOtpRequest verifyOtpRequest);

    /**
     * The response type is fully qualified because OtpSendResponse is imported from the email
     * package.
     */
    @POST("https://app.service.example/api/auth/mobile/v1/send-otp")
    Call<com.brivonex.android.v2.app.mvploginflow.models.mobileSendOtp.OtpSendResponse> hitMobileOtp(@Body OtpSendRequest otpSendRequest);

    /**
     * Mirrors hitEmailOtpretry for the mobile send-otp endpoint.
     */
    @POST("https://app.service.example/api/auth/mobile/v1/send-otp")
    Call<com.brivonex.android.v2.app.mvploginflow.models.mobileSendOtp.OtpSendResponse> hitMobileOtpRetry(@Body OtpSendRequest otpSendRequest,
                                                                                                             @Query("retry") boolean retry);

    @POST("https://app.service.example/api/auth/cred/v1/login")
    Call<User> hitCredAPI(@Body CredRequest credRequest);

    @POST("https://app.service.example/api/auth/google/v1/login")
    Call<User> hitGoogleAPI(@Body GoogleRequest googleRequest);

    @POST("https://app.service.example/api/user/user/v1/gender")
    Call<GenderResponse> postGenderData(@Body GenderRequest genderRequest);

    /**
     * The trust endpoints below verify a mobile number or email under the trust path, using
     * request and response types separate from the login OTP calls.
     */
    @POST("https://app.service.example/api/auth/trust/v1/mobile/send-otp")
    Call<SendOtpResponse> sendOtp(@Body SendMobileOtp sendMobileOtp);

    @POST("https://app.service.example/api/auth/trust/v1/mobile/verify-otp")
    Call<VerifyOtpResponseV2> verifyOtp(@Body VerifyMobileOtp verifyMobileOtp);

    @POST("https://app.service.example/api/auth/trust/v1/email/send-otp")
    Call<SendOtpResponse> hitTrustBuilderEmail(@Body SendOtpRequest sendOtpRequest);

    @POST("https://app.service.example/api/auth/trust/v1/email/verify-otp")
    Call<VerifyOtpResponse> hitTrustBuilderEmailVerify(@Body VerifyOtprequest verifyOtpRequest);

    /**
     * Posts cred details to update the trust score, and the reply is a plain ResponseSuccess.
     */
    @POST("https://app.service.example/api/auth/cred/v1/update/trustscore")
    Call<ResponseSuccess> hitCredVerify(@Body CredTrustBuilderRequest credTrustBuilderRequest);

    @GET("https://app.service.example/api/meta/v1/lookup")
    Call<MetaModel> getmetadata();

    @GET("https://app.service.example/api/meta/v1/hashtags")
    Call<List<HashTagsPicsModel>> gethashTags(@Query("gender") String gender);

    /**
     * Both query values are sent as given, and either is left out when null.
     */
    @GET("https://app.service.example/api/meta/v1/cities")
    Call<CityV2Response> getnewCities(@Query("country_name") String countryName,
                                      @Query("search_text") String search_text);

    @Multipart
    @POST("https://app.service.example/api/user/v1/selfie-verification")
    Call<BaseResponse> postFile(@Part MultipartBody.Part file);

    /**
     * Sends proof_type as a URL query alongside the multipart file part.
     */
    @POST("https://app.service.example/api/v1/trustbuilder/photo-id")
    @Multipart
    Call<BaseResponse> postUserPhotoId(@Part MultipartBody.Part file, @Query("proof_type") String proof_type);

    /**
     * set_as_profile is a boxed Boolean, so passing null leaves it out of the URL.
     */
    @POST("https://app.service.example/api/user/v1/upload-photo")
    @Multipart
    Call<UploadPhotoResponse> uploadUserPhoto(@Part MultipartBody.Part file, @Query("set_as_profile") Boolean set_as_profile);

    /**
     * Same upload endpoint as uploadUserPhoto, plus photo_id. Because photo_id is a primitive int,
     * it is always sent.
     */
    @POST("https://app.service.example/api/user/v1/upload-photo")
    @Multipart
    Call<UploadPhotoResponse> uploadPhotoWhenReject(@Part MultipartBody.Part file, @Query("set_as_profile") Boolean set_as_profile, @Query("photo_id") int photo_id);
}
