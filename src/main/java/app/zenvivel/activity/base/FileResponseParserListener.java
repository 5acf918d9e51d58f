/*
 * Callback that receives the file produced once response parsing finishes.
 */
package app.zenvivel.activity.base;

import java.io.File;

public interface FileResponseParserListener {

	public void onEndParsingResponse(File file);

}
