/*
 * Converts an object to and from a JSON object.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {

	void fromJson(JSONObject childObj) throws JSONException;

	JSONObject toJson() throws JSONException;
}
