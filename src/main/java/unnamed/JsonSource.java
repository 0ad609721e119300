package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.xquery.XQSequence;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads a JSON array of objects, one row an object. The first object's keys are the header.
 */
public class JsonSource extends DataSource {
  
  public void setSequence(XQSequence seq) throws Throwable {
    JSONArray array = new JSONArray(new String(read(seq), StandardCharsets.UTF_8));
    // The array must hold at least one object, and its keys fix the columns for every row.
    List<String> header = new ArrayList<String>(array.getJSONObject(0).keySet());
    setHeader(header);
    for (int i = 0; i < array.length(); i++) {
      JSONObject object = array.getJSONObject(i);
      List<String> values = new ArrayList<String>();
      for (String key : header) {
        // A key missing from an object becomes "", keys outside the header are ignored, and
        // numbers arrive as their text.
        values.add(object.optString(key));
      }
      addRow(values);
    }
  }
}
