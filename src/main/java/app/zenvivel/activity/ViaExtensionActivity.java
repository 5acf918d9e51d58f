/*
 * Receives shared text and file-view intents without showing any screen, hands their content to
 * Helpshift helpers, then finishes. Plain text from ACTION_SEND starts a chat with that text.
 * ACTION_VIEW reads the whole file named by the intent's data path and passes it to the deep link
 * handler, unless the file resolves inside the app's own data directory.
 */
package app.zenvivel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.util.EnumFactory;
import app.util.HelpshiftUtil;
import app.util.HelpshiftUtils;
import app.zenvivel.activity.base.BaseDefaultActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public class ViaExtensionActivity extends BaseDefaultActivity{

    /**
     * Set on each text share; because it is static, it keeps the last shared text after this
     * activity finishes, for as long as the process lives.
     */
    public static String sharedTextStatic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                handleSendText(intent); // Handle text being sent
            }
        } else if (Intent.ACTION_VIEW.equals(action)) {
            BufferedReader reader = null;
            try {
                File file = new File(intent.getData().getPath());
                // A file in the app data directory is refused by throwing FileNotFoundException,
                // which the catch below ignores, so nothing is read or handled.
                if (isInsideAppDataDir(file)) {
                    throw new FileNotFoundException(file.getPath());
                }
                reader = new BufferedReader(
                        new FileReader(file));
                StringBuilder builder = new StringBuilder();
                int ch;
                while((ch = reader.read())!=-1){
                    builder.append((char)ch);
                }
                HelpshiftUtil.notificationDeepLinkClickHandler(this, builder.toString());
            } catch (FileNotFoundException e) {
            } catch (IOException e) {
            }finally {
                try {
                    if(reader != null) {
                        reader.close();
                    }
                } catch (IOException e) {
                }
            }
        }
        // Runs for every intent, handled or not, so the activity never stays open.
        finish();
    }

    private boolean isInsideAppDataDir(File file) throws IOException {
        // Canonical paths resolve symbolic links and '..' segments before the comparison. The
        // trailing separator stops a sibling directory whose name merely starts with the data
        // directory's name from matching.
        String dataDir = new File(getApplicationInfo().dataDir).getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(dataDir);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    /**
     * Handle share from other apps to Via
     * @param intent
     */
    private void handleSendText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            sharedTextStatic = sharedText;
            HelpshiftUtils.chatWithUs(this, sharedText, EnumFactory.HELPSHIFT_TAG.OTHER.name(), null);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu pMenu) {
        return true;
    }
}
