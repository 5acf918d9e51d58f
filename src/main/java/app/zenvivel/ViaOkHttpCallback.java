/*
 * OkHttp callback for one request described by an HttpLinks.LINK. On success it reads the body
 * text, parses it with ReflectionParser into the link's response class, and starts a
 * fraud-prevention OTP request when the error code is 1030. It then stops the progress dialog on
 * the UI thread and passes the typed result to the parser listener. On failure it resets the link,
 * stops the progress dialog, and either defers to the failure listener or shows the link's alert.
 */
package app.zenvivel;

import app.common.HttpLinks;
import app.common.ReflectionParser;
import app.util.ExceptionUtils;
import app.zenvivel.activity.base.BaseDefaultActivity;
import app.zenvivel.activity.base.ResponseFailedListener;
import app.zenvivel.activity.base.ResponseParserListener;
import app.zenvivel.login.OtpGenerateHandler;
import app.zenvivel.util.Tracker;

import com.pelvevan.uapi.base.BaseResponse;
import com.pelvevan.uapi.login.OTPType;

import java.io.IOException;
import java.io.InterruptedIOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ViaOkHttpCallback<T extends BaseResponse> implements Callback {
  
  private BaseDefaultActivity activity;
  private HttpLinks.LINK link;
  private ResponseParserListener<T> responseParserListener;
  /**
   * When true, no progress dialog is stopped, and on failure an alert appears only if the link's
   * showFailureAlert is set.
   */
  private boolean hideprogress;
  private ResponseFailedListener responseFailedListener;
  private long requestStartTime;
  private String trackData;
  
  public ViaOkHttpCallback(BaseDefaultActivity activity, HttpLinks.LINK link,
      ResponseParserListener<T> responseParserListener, boolean hideprogress, long requestStartTime, String trackData,ResponseFailedListener responseFailedListener) {
    this.activity = activity;
    this.link = link;
    this.responseParserListener = responseParserListener;
    this.hideprogress = hideprogress;
    this.requestStartTime = requestStartTime;
    this.trackData = trackData;
    this.responseFailedListener = responseFailedListener;
  }
  
  
  @Override
  public void onFailure(Call call, IOException e) {
    
    // The time is taken before any UI work, so the timing sent at the end marks when the failure
    // arrived.
    long tempCategory = System.currentTimeMillis();
    
    link.resetTask();
    
    if (activity != null && activity.isActive) {
      // OkHttp calls back on a worker thread, so dialog work is posted to the UI thread.
      if (!hideprogress) activity.runOnUiThread(() -> activity.stopProgressDialog());

      if(responseFailedListener!=null)
      {
        // A failure listener takes over completely: no alert is shown, and returning here also
        // skips the exception log and the timing event below.
        responseFailedListener.onFailedResponse(hideprogress);
        return;
      }
      if (!activity.isCancelOkHttpRequest()) {

        if (hideprogress) {
          if (link != null && link.showFailureAlert)
            activity.showAlert(link);
        } else {
          activity.showAlert(link);
        }
      }
    }
    
    // Timeouts arrive as InterruptedIOException subclasses and are not logged as exceptions.
    if (!(e instanceof InterruptedIOException)) {
      ExceptionUtils.logException(e);
    }
    
    Tracker.sendTiming(activity, link.name(), trackData, "failure reason: " + e.getMessage(), requestStartTime, tempCategory);
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    // A body can be read only once, so the string is kept and handed to the parser, and the
    // try-with-resources below only closes the body.
    String defaultdata = response.body().string();
    System.out.println("RESPONSE: " + defaultdata);
    Tracker.sendTiming(activity, link.name(), trackData, "success", requestStartTime, System.currentTimeMillis());
    
    long tempCategory = System.currentTimeMillis();
    
    BaseResponse baseResponse = null;
    try
    {
    try (ResponseBody responseBody = response.body()) {
      ReflectionParser reflectionParser = new ReflectionParser<>();
      // Any parse failure, OutOfMemoryError included, is swallowed and leaves baseResponse null.
      baseResponse = (BaseResponse) reflectionParser.getResponseObject(link, link.requestType, this.link.responseClassName, defaultdata);
    }
    }catch(OutOfMemoryError | Exception e)
    {
    
    }
    
    try
    {
      if(baseResponse != null && baseResponse.getErrorNewApi() != null && baseResponse.getErrorNewApi().getErrorCode()==1030)
      {
        new OtpGenerateHandler(activity, OTPType.FRAUD_PREVENTION).executeSendOTPRequest();
      }
    }
    catch(Exception ex)
    {
      
    }
  
    // This is an unchecked cast: the listener receives whatever class the link names, typed as T.
    final T t = (T) baseResponse;
    if (activity != null && activity.isActive) {
      activity.runOnUiThread(() -> {
        
        if (!hideprogress) {
          activity.stopProgressDialog();
        }
        
        // The listener gets a null result only when the link's redirectToActivity flag is set, and
        // a cancelled request task skips it.
        if ((t != null || link.redirectToActivity.value) && responseParserListener != null && !activity.isCancelRequestTask()) {
          link.taskSuccessFinishTime = System.currentTimeMillis();
          responseParserListener.onEndParsingResponse(t);
        }
      });
    }
    // The reset runs right after posting, so it may happen before the UI-thread block above
    // executes.
    link.resetTask();
  
    // A second success timing is sent here, stamped with the time taken after the body was read
    // and parsed.
    Tracker.sendTiming(activity, link.name(), trackData, "success", requestStartTime, tempCategory);
  }

}
