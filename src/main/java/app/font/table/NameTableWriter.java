package app.font.table;

import bd.AudioTag;
import bd.TagField;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

import m1.BufferCreator;

import qc.AudioLogging;

/**
 * Writer building the byte representation of a comment block: vendor string, field count and the raw fields.
 */
public class NameTableWriter extends BufferCreator{
    /**
     * Method used to build a [ByteBuffer] from the tag.
     *
     * @param tag The tag to create the byte representation of.
     * @param padding Not used by this writer.
     * @return The [ByteBuffer] with the complete tag information in its correct byte order representation.
     */
    public ByteBuffer buildTable(AudioTag tag,int padding){
        //Define output stream
        ByteArrayOutputStream tagData=new ByteArrayOutputStream();

        // The tag must be a FlacTag. Any other AudioTag fails the cast with a ClassCastException,
        // which is not caught here.
        try{
            //Write vendor string
            String audioVendor=((FlacTag)tag).getVendor();
            // The prefix counts UTF-8 bytes, not characters, so a vendor of "é" writes length 2.
            tagData.write(AudioLogging.intToBytes(audioVendor.getBytes(StandardCharsets.UTF_8).length));
            tagData.write(audioVendor.getBytes(StandardCharsets.UTF_8));

            //Write tag count, without the vendor field
            tagData.write(AudioLogging.intToBytes(tag.getFieldCount()-1));

            //Write actual tags
            for(Iterator<TagField> tagIt=tag.getFields();tagIt.hasNext();){
                //Get frame
                TagField tagObject=tagIt.next();

                //Vendor was already written above
                if(tagObject.getId().equals(CommentFieldKey.VENDOR.fieldName)){
                    // The vendor field is skipped here. The count written above subtracts one for
                    // it, assuming exactly one vendor field.
                    continue;
                }

                //Write raw field content
                tagData.write(tagObject.getRawContent());
            }

            //Prepare output buffer
            ByteBuffer outputBuffer=ByteBuffer.wrap(tagData.toByteArray());
            outputBuffer.rewind();

            return outputBuffer;
        }
        catch(IOException e){
            // The checked IOException comes from the write signature of the in-memory stream. It
            // is rethrown unchecked, so callers need not declare it.
            throw new RuntimeException(e);
        }
    }

    public NameTableWriter(){
        super(4);
    }
}
