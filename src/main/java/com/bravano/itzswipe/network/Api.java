/*
 * Declares, as a Retrofit service interface, the HTTP calls the app makes for agents and contact
 * data, account closure, payment logging, due diligence and profile updates, KYC uploads, prepaid
 * card issuance and control, merchant QR codes, OTP checks, payee and IFSC lookups, wallet and VPA
 * payments, and video KYC. Retrofit builds each request from the annotations: the path, a JSON
 * body through the Gson converter, form fields, multipart parts, query values, and headers given
 * either as one Authorization string or as a whole header map. Every method returns an unstarted
 * Call, so nothing is sent until the caller runs execute or enqueue, and each Call can run only
 * once. Paths that start with a slash resolve against the host root, while the others go under the
 * base URL of whichever client built the instance.
 */
package com.bravano.itzswipe.network;

import com.bravano.itzswipe.BBPSResponse.BillPaymentListResponse;
import com.bravano.itzswipe.CloseAccount.CloseAccountResponse;
import com.bravano.itzswipe.CloseAccount.CloseAccountSavedData;
import com.bravano.itzswipe.CloseAccount.FetchAccountDetailsResponse;
import com.bravano.itzswipe.CloseAccount.UserAccountDetailsRequest;
import com.bravano.itzswipe.ComplaintStatusRequest.ComplaintRequest;
import com.bravano.itzswipe.ComplaintStatusResponse.ComplaintResponse;
import com.bravano.itzswipe.GPRRequest.CardBlockUnblockRequest;
import com.bravano.itzswipe.GPRRequest.CardDetailsRequest;
import com.bravano.itzswipe.GPRRequest.CardIssuanceRequest;
import com.bravano.itzswipe.GPRRequest.CardReplacementRequestPhysical;
import com.bravano.itzswipe.GPRRequest.CardReplacementVirtual;
import com.bravano.itzswipe.GPRRequest.ChangePinRequest;
import com.bravano.itzswipe.GPRRequest.DomesticGprRequest;
import com.bravano.itzswipe.GPRRequest.GPRAvailabilityRequest;
import com.bravano.itzswipe.GPRRequest.PhysicalCardIssuanceRequest;
import com.bravano.itzswipe.GPRRequest.PhysicalCardStatusRequest;
import com.bravano.itzswipe.GPRResponse.CardAppliedResponse;
import com.bravano.itzswipe.GPRResponse.CardBlockUnblockResponse;
import com.bravano.itzswipe.GPRResponse.CardDetailsResponse;
import com.bravano.itzswipe.GPRResponse.CardIssuanceResponse;
import com.bravano.itzswipe.GPRResponse.GPRAvailabilityResponse;
import com.bravano.itzswipe.GPRResponse.PhysicalCardResponse;
import com.bravano.itzswipe.QRScanner.pojo.GenerateQRRequest;
import com.bravano.itzswipe.QRScanner.pojo.GenerateQRResponse;
import com.bravano.itzswipe.SimBinding.SimBindingRequest;
import com.bravano.itzswipe.SimBinding.SimBindingResponse;
import com.bravano.itzswipe.UpiRequest.AuthenticateRequest;
import com.bravano.itzswipe.UpiRequest.CustomerRegisterRequest;
import com.bravano.itzswipe.UpiRequest.RequestMoneyRequest;
import com.bravano.itzswipe.UpiRequest.SmsProcessorRequest;
import com.bravano.itzswipe.UpiRequest.UpiPayRequest;
import com.bravano.itzswipe.UpiRequest.UpiPaymentValidateRequest;
import com.bravano.itzswipe.UpiRequest.WalletTransferRequest;
import com.bravano.itzswipe.UpiResponse.AuthenticateResponse;
import com.bravano.itzswipe.UpiResponse.RequestMoneyResponse;
import com.bravano.itzswipe.UpiResponse.SmsProcessorResponse;
import com.bravano.itzswipe.UpiResponse.UpiPayResponse;
import com.bravano.itzswipe.UpiResponse.UpiPaymentValidateResponse;
import com.bravano.itzswipe.UpiResponse.WalletTransferResponse;
import com.bravano.itzswipe.VKYCRequest.AuthenticateRequestVKYC;
import com.bravano.itzswipe.VKYCRequest.DrivingLicenseRequest;
import com.bravano.itzswipe.VKYCRequest.PANRequest;
import com.bravano.itzswipe.VKYCRequest.RegenerateVKYCRequest;
import com.bravano.itzswipe.VKYCRequest.SendDetailsRequest;
import com.bravano.itzswipe.VKYCRequest.VKYCStatusRequest;
import com.bravano.itzswipe.VKYCRequest.VoterRequest;
import com.bravano.itzswipe.VKYCResponse.AuthenticateResponseVKYC;
import com.bravano.itzswipe.VKYCResponse.DrivingLicenseResponse;
import com.bravano.itzswipe.VKYCResponse.PANResponse;
import com.bravano.itzswipe.VKYCResponse.ProfileDetailsResponse;
import com.bravano.itzswipe.VKYCResponse.SendDetailsResponse;
import com.bravano.itzswipe.VKYCResponse.VKYCApplicationStatus;
import com.bravano.itzswipe.VKYCResponse.VoterIdResponse;
import com.bravano.itzswipe.agent.AgentRequest;
import com.bravano.itzswipe.agent.AgentResponse;
import com.bravano.itzswipe.beneficiary.response.CheckIFSCResponse;
import com.bravano.itzswipe.beneficiary.response.PayeeListResponse;
import com.bravano.itzswipe.model.AccessKeyRequest;
import com.bravano.itzswipe.model.AccessKeyResponse;
import com.bravano.itzswipe.model.AdditionalAuthResponse;
import com.bravano.itzswipe.model.ContactusResponse;
import com.bravano.itzswipe.model.CountryListResponse;
import com.bravano.itzswipe.model.CreditRequest;
import com.bravano.itzswipe.model.DueDeleganceProfileUpdateStatusResponse;
import com.bravano.itzswipe.model.DueDeleganceRequest;
import com.bravano.itzswipe.model.DueDeleganceResponse;
import com.bravano.itzswipe.model.EasebuzzResponse;
import com.bravano.itzswipe.model.KycResponse;
import com.bravano.itzswipe.model.ProfileUpdateRequest;
import com.bravano.itzswipe.model.ProfileUpdateResponse;
import com.bravano.itzswipe.model.TransactionHistoryRequest;
import com.bravano.itzswipe.model.TransactionHistoryResponse;
import com.bravano.itzswipe.model.UpdatePaymentResponse;
import com.google.gson.JsonObject;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Implemented at runtime by Retrofit.create, which both client singletons call, so the same
 * methods are served from either base URL and a relative path gives a different full URL depending
 * on which client's instance is used.
 */
public interface Api {

    /**
     * Each header map entry becomes one request header, and Gson writes the AgentRequest as the
     * JSON body.
     */
    @POST("/api/find-our-agents/")
    Call<AgentResponse> getAgentData(@HeaderMap Map<String, String> headers, @Body AgentRequest agentRequest);

    /**
     * Takes a raw Gson JsonObject as the body, so the caller builds the field names by hand and
     * Gson writes the tree exactly as given, with no model class shaping it.
     */
    @POST("/api/contact/")
    Call<ContactusResponse> contactus(@HeaderMap Map<String, String> headers, @Body JsonObject jsonObject);

    @GET("/api/contact-countryList/")
    Call<CountryListResponse> countrylist(@HeaderMap Map<String, String> headers);

    /**
     * The path has no trailing slash, unlike most of the /api/ paths, and Retrofit sends it
     * exactly as written.
     */
    @POST("/api/complaint_status_mob")
    Call<ComplaintResponse> sendComplaintRequest(@HeaderMap Map<String, String> headers, @Body ComplaintRequest complaintRequest);

    /**
     * A relative path with no parameters at all: the URL is the base URL followed by
     * billercategorylist, no headers are added, and Retrofit sends an empty body because a POST
     * needs one.
     */
    @POST("billercategorylist")
    Call<BillPaymentListResponse> billPaymentList();

    /**
     * The body comes first and the header map second; Retrofit binds each parameter by its
     * annotation, so the order only matters to callers.
     */
    @POST("/b2c/getbankdetails/")
    Call<FetchAccountDetailsResponse> getUserAccountDetails(@Body UserAccountDetailsRequest userAccountDetailsRequest, @HeaderMap Map<String, String> headers);

    //This is for Saved Data ///
    @POST("/b2c/savebankdetails/")
    Call<CloseAccountSavedData> closeAccountSavedData(@HeaderMap Map<String, String> headers, @Body RequestBody requestMap);

    /**
     * Shares UserAccountDetailsRequest with getUserAccountDetails, so one request object can both
     * fetch the bank details and ask for closure, each at its own path.
     */
    @POST("/b2c/account_closure_api/")
    Call<CloseAccountResponse> getUserAccountClose(@Body UserAccountDetailsRequest userAccountDetailsRequest, @HeaderMap Map<String, String> headers);

    /**
     * The reply is decoded as AccessKeyResponse, the same class updateCreditAmount uses.
     */
    @POST("/api/initiate/easebuzz/")
    Call<AccessKeyResponse> getAccessKeyData(@HeaderMap Map<String, String> headers,@Body AccessKeyRequest   accessKeyRequest);

    /**
     * getPaymentData and updateCreditAmount post to this same path and differ only in the body
     * type sent and the class the reply is parsed into.
     */
    @POST("/api/easebuzz/log/")
    Call<UpdatePaymentResponse> getPaymentData(@HeaderMap Map<String, String> headers, @Body EasebuzzResponse easebuzzResponse);

    /**
     * Same path as getPaymentData, but it sends a CreditRequest and reads the reply as
     * AccessKeyResponse; Gson drops any reply fields that class lacks.
     */
    @POST("/api/easebuzz/log/")
    Call<AccessKeyResponse> updateCreditAmount(@HeaderMap Map<String, String> headers, @Body CreditRequest creditRequest);

    // This For Due Delegance User And VKY
    @POST("/api/due_diligence_api/")
    Call<DueDeleganceResponse> dueDelegance(@Body DueDeleganceRequest dueDeleganceRequest, @Header("Authorization") String Authorization);

    /**
     * Reuses GPRAvailabilityRequest as the body, as do getdueDeleganceUpdate, sendVKYCStatus,
     * gprAvailablity and getCardApplied; the Authorization string becomes one header, and Retrofit
     * leaves the header out when the string is null.
     */
    @POST("/api/profile_data/")
    Call<ProfileDetailsResponse> getProfileDetails(@Body GPRAvailabilityRequest profileDetailsRequest, @Header("Authorization") String Authorization);
    /**
     * Returns the same class as sendVKYCStatus, so one response type covers both the profile and
     * due diligence status and the KYC link result.
     */
    @POST("/api/profile_and_due_diligence_status_api/")
    Call<DueDeleganceProfileUpdateStatusResponse> getdueDeleganceUpdate(@Body GPRAvailabilityRequest dueDeleganceDetailsReq, @Header("Authorization") String Authorization);

    /**
     * Sends a single Authorization header rather than a header map.
     */
    @POST("/api/update_personal_info_api/")
    Call<ProfileUpdateResponse> updateProfile(@Body ProfileUpdateRequest updateRequest, @Header("Authorization") String Authorization);

    @POST("/api/kyc_link_generated_api/")
    Call<DueDeleganceProfileUpdateStatusResponse> sendVKYCStatus(@Body GPRAvailabilityRequest vkycrequest,@Header("Authorization") String Authorization);

    /**
     * Multipart form: each map key names a part and its RequestBody supplies the bytes and content
     * type, so the caller builds every file and text part before calling; the header map is added
     * alongside.
     */
    @POST("/api/kyc_document_upload/")
    @Multipart
    Call<KycResponse> uploadDocument(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> partMap);

    @POST("/api/get_gpr_users")
    Call<GPRAvailabilityResponse> gprAvailablity(@HeaderMap Map<String, String> headers, @Body GPRAvailabilityRequest gprAvailabilityRequest);

    /**
     * Relative path, unlike its neighbours: it is appended after the last slash of the client's
     * base URL, while "/api/get_gpr_users" above drops the base path and goes straight to the host
     * root.
     */
    @POST("api/profile_api_mob/")
    Call<CardAppliedResponse> getCardApplied(@HeaderMap Map<String, String> headers, @Body GPRAvailabilityRequest gprAvailablityRequest);

    /**
     * CardIssuanceResponse is also the reply type of cardUsageDetail, physicalCardStatus and both
     * replacement calls, so a change to that class affects all five calls.
     */
    @POST("/api/create_gpr_virtual/")
    Call<CardIssuanceResponse> cardIssuance(@HeaderMap Map<String, String> headers, @Body CardIssuanceRequest cardIssuanceRequest);

    @POST("/api/gpr_apply_physical_card/")
    Call<PhysicalCardResponse> physicalCardDetails(@HeaderMap Map<String, String> headers, @Body PhysicalCardIssuanceRequest physicalCardIssuanceRequest);

    @POST("/api/gprcard_image/")
    Call<CardDetailsResponse> cardDetails(@HeaderMap Map<String, String> headers, @Body CardDetailsRequest cardDetailsRequest);

    /**
     * Sends a DomesticGprRequest and shares CardBlockUnblockResponse with cardBlockUnblock.
     */
    @POST("/api/card_usage_control_virtual/")
    Call<CardBlockUnblockResponse> cardUsage(@HeaderMap Map<String, String> headers, @Body DomesticGprRequest domesticGprRequest);

    /**
     * Takes ChangePinRequest, the same body type as changePin, but posts to the card detail path
     * and reads a CardIssuanceResponse.
     */
    @POST("/api/gprcard_detail/")
    Call<CardIssuanceResponse> cardUsageDetail(@HeaderMap  Map<String, String> headers, @Body ChangePinRequest changePinRequest);

    /**
     * The reply is parsed as CardDetailsResponse, the class cardDetails also uses.
     */
    @POST("/api/managepin_virtual/")
    Call<CardDetailsResponse> changePin(@HeaderMap  Map<String, String> headers, @Body ChangePinRequest changePinRequest);

    @POST("/api/gpr_blockunblock/")
    Call<CardBlockUnblockResponse> cardBlockUnblock(@HeaderMap  Map<String, String> headers, @Body CardBlockUnblockRequest cardBlockUnblockRequest);

    @POST("/api/gpr_physical_card_status/")
    Call<CardIssuanceResponse> physicalCardStatus(@HeaderMap  Map<String, String> headers, @Body PhysicalCardStatusRequest physicalCardStatusRequest);

    /**
     * Takes one Authorization string instead of a map; a null token means no Authorization header
     * is sent.
     */
    @POST("/api/card_statement/")
    Call<TransactionHistoryResponse> getTransactionHistory(@Body TransactionHistoryRequest transaction, @Header("Authorization") String Authorization);

    /**
     * The three QR calls use relative paths and share GenerateQRRequest and GenerateQRResponse, so
     * the same request object can create, deactivate or fetch the link.
     */
    @POST("api/create_merchant_qr_api/")
    Call<GenerateQRResponse> createQRCode(@HeaderMap  Map<String, String> headers, @Body GenerateQRRequest generateQRRequest);

    @POST("api/deactivate_merchant_qr/")
    Call<GenerateQRResponse> deactivatedQRCode(@HeaderMap  Map<String, String> headers, @Body GenerateQRRequest generateQRRequest);

    @POST("api/merchant_qr_link/")
    Call<GenerateQRResponse> getQRLink(@HeaderMap  Map<String, String> headers, @Body GenerateQRRequest generateQRRequest);

    /**
     * Form-encoded: despite its name, the first map becomes the URL-encoded form fields, and the
     * second map becomes the request headers.
     */
    @FormUrlEncoded
    @POST("/api/_SendOTP_mobile/")
    Call<AdditionalAuthResponse> sendOtpMobile(@FieldMap Map<String, String> headers, @HeaderMap Map<String, String> stringStringMap);

    /**
     * Same split as sendOtpMobile, with form fields first and headers second; only the path
     * differs.
     */
    @FormUrlEncoded
    @POST("/api/_SendOTP_mobile_new/")
    Call<AdditionalAuthResponse> sendOtpMobileNew(@FieldMap Map<String, String> headers, @HeaderMap Map<String, String> stringStringMap);

    @FormUrlEncoded
    @POST("/api/_checkOTP_mobile/ ")
    Call<AdditionalAuthResponse> verifyOTP(@FieldMap Map<String, String> headers, @HeaderMap Map<String, String> stringStringMap);

    /**
     * Unlike the other OTP calls, this sends a JSON body. It uses the AuthenticateRequest from the
     * card request package, written out by its full name because a different AuthenticateRequest
     * is imported.
     */
    @POST("/api/send_otp_card_usage/")
    Call<AdditionalAuthResponse> sendOtpMobileGPR(@Body com.bravano.itzswipe.GPRRequest.AuthenticateRequest authenticateRequest, @HeaderMap Map<String, String> stringStringMap);

    /**
     * Relative path with form fields only and no headers; the whole map is URL-encoded into the
     * body.
     */
    @POST("MWalletAppServlet")
    @FormUrlEncoded
    Call<PayeeListResponse> getPayeeList(@FieldMap Map<String,String> hashmap);

    /**
     * Same form-only shape as getPayeeList, sent to a different relative servlet path.
     */
    @POST("RmtMobileAppServlet")
    @FormUrlEncoded
    Call<CheckIFSCResponse> getIFSCDate(@FieldMap Map<String,String> hashmap);

    /**
     * The query string is fixed in the annotation, so every replacement request carries the same
     * two parameters. The body is JSON and the token goes in one Authorization header.
     */
    @POST("v1/cards/replace/physical?network=rupay&tsp=nupay")
    Call<CardIssuanceResponse> cardReplacementPhysical(@Body CardReplacementRequestPhysical replacementRequestCard, @Header("Authorization") String Authorization);

    /**
     * Like the physical replacement but with no Authorization parameter. The clients built here
     * add no interceptor, so the request goes out without an auth header.
     */
    @POST("v1/cards/replace/virtual?network=rupay&tsp=nupay")
    Call<CardIssuanceResponse> cardReplacementVirtual(@Body CardReplacementVirtual replacementVirtualCard);

    /**
     * Three methods post to this same relative authenticate path: this one, authenticateVKYC and
     * authenticateGPR. They differ in request and reply classes, so the method chosen decides how
     * the endpoint's JSON is written and read.
     */
    @POST("authenticate")
    Call<AuthenticateResponse> authenticate(@Body AuthenticateRequest authenticateRequest);

    /**
     * The driving licence, voter and PAN calls each send their own JSON body, with the
     * Authorization string passed through unchanged as a single header.
     */
    @POST("CustomerOnBoarding/v1/api/dl")
    Call<DrivingLicenseResponse> sendDLRequest(@Body DrivingLicenseRequest drivingLicenseRequest, @Header("Authorization") String Authorization);

    /**
     * The parameter is named drivingLicenseRequest but typed VoterRequest; Retrofit only uses the
     * type when serializing.
     */
    @POST("CustomerOnBoarding/v1/api/voter")
    Call<VoterIdResponse> sendVoterRequest(@Body VoterRequest drivingLicenseRequest, @Header("Authorization") String Authorization);

    @POST("kycauthetication/retail/pan")
    Call<PANResponse> sendPANRequest(@Body PANRequest panRequest,@Header("Authorization") String Authorization);

    /**
     *  UPI PAYMENT API DETAILS
      */

    @POST("v1/ppi/customer/register")
    Call<SmsProcessorResponse> customerRegister(@Body CustomerRegisterRequest customerRegisterRequest,@Header("Authorization") String Authorization);

    /**
     * Returns the same SmsProcessorResponse class as customerRegister, so both replies are decoded
     * with one type.
     */
    @POST("sms/SMSProcessor")
    Call<SmsProcessorResponse> SMSProcessor(@Body SmsProcessorRequest smsProcessorRequest,@Header("Authorization") String Authorization);

    /**
     * Sends a JSON UpiPayRequest; as with the other payment calls here, the token is a single
     * Authorization header.
     */
    @POST("v1/ppi/transaction/pay")
    Call<UpiPayResponse> upiPay(@Body UpiPayRequest upiPayRequest,@Header("Authorization") String Authorization);

    /**
     * Relative path, so the full URL depends on the client's base URL, as with every path here
     * that lacks a leading slash.
     */
    @POST("ebix/v1/wallettowallet/transfer")
    Call<WalletTransferResponse> walletTransfer(@Body WalletTransferRequest walletTransferRequest,@Header("Authorization") String Authorization);

    @POST("ebix/v1/ppi/vpa/validate")
    Call<UpiPaymentValidateResponse> upiPayValidate(@Body UpiPaymentValidateRequest upiPaymentValidateRequest, @Header("Authorization") String Authorization);

    @POST("v1/ppi/transaction/collectrequest")
    Call<RequestMoneyResponse> requestMoney(@Body RequestMoneyRequest requestMoneyRequest,@Header("Authorization") String Authorization);

    /**
     * Mixes a JSON body with four query parameters. Retrofit appends them in parameter order,
     * writes the Boolean as true or false, and omits any whose value is null; for example,
     * apiWaiting null with A, B, C gives ?apiType=A&upienc=B&mobileno=C.
     */
    @POST("ebix/v1/bind-mobile")
    Call<SimBindingResponse> verifySimBinding(@Query("apiType") String apiType, @Query("upienc") String upienc, @Query("mobileno") String mobileno, @Body SimBindingRequest simBindingRequest, @Query("apiWaiting") Boolean apiWaiting);

    /**
     * Same path as authenticate and authenticateGPR; its request and reply types match
     * authenticateGPR exactly, so the two differ only in name.
     */
    @POST("authenticate")
    Call<AuthenticateResponseVKYC> authenticateVKYC(@Body AuthenticateRequestVKYC authenticateRequest);

    /**
     * The identifier=mobile query is fixed in the path, and the SendDetailsRequest body is the
     * same type that submitDetailsRequest posts.
     */
    @POST("videokyc/api/v2/link?identifier=mobile")
    Call<SendDetailsResponse> sendDetailsRequest(@Body SendDetailsRequest sendDetailsRequest, @Header("Authorization") String Authorization);

    @POST("authenticate")
    Call<AuthenticateResponseVKYC> authenticateGPR(@Body AuthenticateRequestVKYC authenticateRequest);

    /**
     * Posts a SendDetailsRequest with a header map to a path rooted at the host, while
     * sendDetailsRequest sends the same type under the base URL with one Authorization header.
     */
    @POST("/api/vkyc_submit_api")
    Call<SendDetailsResponse> submitDetailsRequest(@Body SendDetailsRequest sendDetailsRequest, @HeaderMap Map<String, String> stringStringMap);

    @POST("/api/regenerate_vkyc_link/")
    Call<SendDetailsResponse> regenerateWeblink(@Body RegenerateVKYCRequest regenerateVKYCRequest, @HeaderMap Map<String, String> stringStringMap);

    /**
     * The reply is read as VKYCApplicationStatus; like regenerateWeblink, this takes the body
     * first and a header map second.
     */
    @POST("/api/vkyc_status_check_api/")
    Call<VKYCApplicationStatus> vkycStatus(@Body VKYCStatusRequest vkycStatusRequest, @HeaderMap Map<String, String> stringStringMap);
}
