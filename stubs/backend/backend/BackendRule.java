// Backend stand-in: JUnit rule that starts the server (once per JVM) before the test, e.g.
//   @ClassRule public static final BackendRule backend = new BackendRule();
package backend;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

public final class BackendRule implements TestRule {

    @Override
    public Statement apply(final Statement base, Description description) {
        return new Statement() {
            @Override
            public void evaluate() throws Throwable {
                Backend.start();
                base.evaluate();
            }
        };
    }
}
