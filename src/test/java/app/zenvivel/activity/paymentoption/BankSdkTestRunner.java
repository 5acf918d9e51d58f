package app.zenvivel.activity.paymentoption;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Runs a test of the bank's SDK: its web service client is Apache HttpClient 4.x (the app's
 * dependency), while the Android runtime jar carries a few classes of the platform's old copy of
 * that client (org.apache.http.conn.ssl.SSLSocketFactory...). On a device the app's copy is the
 * only one the SDK sees; here the test's class loader is told to take org.apache.http from the
 * class path as well, so that both halves of the client match.
 */
public class BankSdkTestRunner extends RobolectricTestRunner {

    public BankSdkTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .build();
    }
}
