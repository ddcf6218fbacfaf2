/*
 * Holds a status code and description, set directly by two constructors that differ only in
 * argument order, or read from one JSON object by the JsonReader constructor.
 */
package response;

import android.util.JsonReader;

import java.io.IOException;

public class StatusInfo {

    public int code;

    public String description;

    public StatusInfo(int code, String description){
        this.code = code;
        this.description = description;
    }

    public StatusInfo(String description, int code){
        this.description = description;
        this.code = code;
    }

    public StatusInfo(JsonReader reader) throws IOException {
        reader.beginObject();
        String description = "";
        // A missing description key leaves this value and a missing code leaves 3; for a repeated
        // key the last value read wins.
        int code = 3;

        while (reader.hasNext()) {
            String key = reader.nextName();
            final String status_description = "description";
            final String status_code = "code";
            switch (key) {
                case status_description:
                    description = reader.nextString();
                    break;
                case status_code:
                    code = reader.nextInt();
                    break;
                default:
                    // Unknown keys have their values skipped so the reader stays aligned for the
                    // next name and for endObject.
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        this.code = code;
        this.description = description;
    }
}
