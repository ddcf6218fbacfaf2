/*
 * Holds display strings for an audio file's bitrate, format and sample rate plus its path.
 * fromRetriever reads three keys from a MediaMetadataRetriever, turning missing or unparsable
 * values into empty parts rather than errors. Equality and hashing cover all four fields and
 * accept nulls; toString gives Gson JSON.
 */
package app.music.model;

import android.media.MediaMetadataRetriever;

import java.util.Objects;

import kotlin.text.Regex;
import ac.c_2;
import kotlin.text.StringsKt;
import app.ads.AdsUtils;
import com.google.gson.Gson;
import dialog2.ri0;

public final class TrackMetadata {
    public final String bitrate;
    public final String format;
    public final String sampleRate;
    public final String path;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackMetadata)) {
            return false;
        }
        TrackMetadata track = (TrackMetadata) obj;
        return ri0.a(this.bitrate, track.bitrate) && ri0.a(this.format, track.format) && ri0.a(this.sampleRate, track.sampleRate) && ri0.a(this.path, track.path);
    }

    public int hashCode() {
        String str = this.bitrate;
        int i = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.format;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.sampleRate;
        int hashCode3 = (hashCode2 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.path;
        if (str4 != null) {
            i = str4.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        String j = new Gson().toJson(this);
        ri0.e(j, "Gson().toJson(this)");
        return j;
    }

    public TrackMetadata(String bitrate2, String format2, String sampleRate2, String path2) {
        this.bitrate = bitrate2;
        this.format = format2;
        this.sampleRate = sampleRate2;
        this.path = path2;
    }

    /**
     * The caller keeps ownership of the retriever; path is stored as given and only three metadata
     * keys are read.
     */
    public static final TrackMetadata fromRetriever(MediaMetadataRetriever mediaMetadataRetriever, String path) {
        String bitrate;
        String sampleRate;
        String format = "";
        // Bitrate in bits per second
        String metadata = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
        if (metadata != null) {
            Integer bitrateValue = StringsKt.toIntOrNull(metadata);
            // Integer division to kilobits: "320000" gives "320" and "128500" gives "128"; text
            // that is not an int gives an empty number.
            if (bitrateValue == null || (bitrate = String.valueOf(bitrateValue.intValue() / 1000)) == null) {
                bitrate = "";
            }
            // The unit is still appended when the number is empty; a null result falls back to
            // empty.
            bitrate = AdsUtils.INSTANCE.append(bitrate, "kbps");
            if (bitrate == null) {
                bitrate = "";
            }
        } else {
            bitrate = "";
        }
        // MIME type; known audio types are shown as short format names
        String metadata2 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE);
        if (metadata2 != null) {
            String upperCase = metadata2.toUpperCase();
            ri0.e(upperCase, "(this as java.lang.String).toUpperCase()");
            int hashCode = upperCase.hashCode();
            // The hash tests only pre-select; MP3 or M4A is chosen only when equals on the
            // upper-cased literal passes, otherwise the MIME string is kept in its original case.
            format = hashCode != -1320328936 ? (hashCode == 2019476542 && upperCase.equals("AUDIO/MPEG")) ? "MP3" : metadata2 : upperCase.equals("AUDIO/MP4") ? "M4A" : metadata2;
        }
        // Sample rate in Hz
        String metadata3 = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_SAMPLERATE);
        if (metadata3 != null) {
            Float fl = null;
            try {
                Regex regex = c_2.a;
                Objects.requireNonNull(regex);
                // Parses only when the whole string matches the regex; a parse failure leaves fl
                // null.
                if (regex.toPattern().matcher(metadata3).matches()) {
                    fl = Float.valueOf(Float.parseFloat(metadata3));
                }
            } catch (NumberFormatException e) {
            }
            // Float division to kilohertz: "44100" gives "44.1" and "48000" gives "48.0".
            if (fl == null || (sampleRate = String.valueOf(fl.floatValue() / 1000)) == null) {
                sampleRate = "";
            }
            sampleRate = AdsUtils.INSTANCE.append(sampleRate, "khz");
            if (sampleRate != null) {
                return new TrackMetadata(bitrate, format, sampleRate, path);
            }
        }
        // Reached when the sample-rate key is missing or appending the unit yields null.
        sampleRate = "";
        return new TrackMetadata(bitrate, format, sampleRate, path);
    }
}
