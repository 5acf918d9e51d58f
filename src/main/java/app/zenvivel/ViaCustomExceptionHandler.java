/*
 * Reports fatal errors. uncaughtException turns the throwable's stack trace into text, sends it to
 * the application's remote logger if one exists, and then passes the same thread and throwable to
 * the handler that was the default when this object was built. The constructor also registers a
 * global RxJava error handler that logs every error and forwards some types to uncaughtException.
 */
package app.zenvivel;

import app.util.Constants;
import app.util.ExceptionUtils;

import com.logentries.logger.AndroidLogger;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.SocketException;

import org.json.JSONObject;

public class ViaCustomExceptionHandler implements Thread.UncaughtExceptionHandler {

  private B2CIndiaApp application;
  private Thread.UncaughtExceptionHandler defaultUEH;

  public ViaCustomExceptionHandler(B2CIndiaApp application) {
    // This is captured at construction so uncaughtException can hand the crash on after logging
    // it.
    this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    this.application = application;
    setRxExceptionHandlers();
  }

  @Override
  public void uncaughtException(Thread t, Throwable e) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    e.printStackTrace(pw);
    pw.flush();
    String stacktrace = sw.toString();
    pw.close();

    String userExceptionMessage = "Exception=FATAL " + stacktrace;
    logData(userExceptionMessage);
    defaultUEH.uncaughtException(t, e);
  }

  private synchronized void logData(String message) {
    AndroidLogger logger = application.logger;
    if (logger != null)
      try {
        // Text that is not a JSON object, such as the FATAL message built above, makes this throw,
        // and the catch logs it unchanged.
        JSONObject obj = new JSONObject(message);
        obj.put(Constants.VERSION, "com.clevertap.android.sdk");
        logMessage(obj.toString(), logger);
      } catch (Exception e) {
        logMessage(message, logger);
      }
  }

  private void logMessage(String message, AndroidLogger logger) {
    try {
      logger.log(message);
    } catch (Exception e) {
    }
  }

  private void setRxExceptionHandlers() {
    RxJavaPlugins.setErrorHandler(e -> {
      ExceptionUtils.logException(e);

      // RxJava wraps errors it could not deliver, and unwrapping lets the type checks below see
      // the real cause.
      if (e instanceof UndeliverableException)
        e = e.getCause();

      // Network and interruption errors are only logged, while NullPointerException,
      // IllegalArgumentException and IllegalStateException go through uncaughtException to the
      // previous default handler; other types are only logged.
      if ((e instanceof IOException) || (e instanceof SocketException))
        return;

      if (e instanceof InterruptedException)
        return;

      if ((e instanceof NullPointerException) || (e instanceof IllegalArgumentException)) {
        uncaughtException(Thread.currentThread(), e);
      }

      if (e instanceof IllegalStateException)
        uncaughtException(Thread.currentThread(), e);
    });
  }
}
