/*
 * Pulls ID3 tags out of packetized stream data and writes each as one metadata sample. A tag
 * starts only on a packet flagged for data alignment; consume checks the ten-byte header, learns
 * the tag length and forwards bytes, and packetFinished commits the sample once exactly that many
 * have passed. seek drops a partial tag.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads ID3 tags from a stream and writes each complete tag to the output as a metadata sample.
 */
public final class Id3Reader implements ElementaryStreamReader {

  public static final String TAG = "Id3Reader";

  public static final int ID3_HEADER_SIZE = 10;

  public final ParsableByteArray headerBuffer;

  public TrackOutput trackOutput;

  public boolean writingTag;
  public long sampleTimeUs;

  public int tagSize;
  public int bytesRead;

  public Id3Reader() {
    headerBuffer = new ParsableByteArray(ID3_HEADER_SIZE);
  }

  @Override
  public void packetStarted(long timeUs, int flags) {
    // Packets without the alignment flag do not start a tag; writingTag keeps its value, so such
    // packets continue a tag already in progress.
    if ((flags & TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR) == 0) {
      return;
    }
    writingTag = true;
    sampleTimeUs = timeUs;
    tagSize = 0;
    bytesRead = 0;
  }

  @Override
  public void consume(ParsableByteArray data) {
    if (!writingTag) {
      return;
    }

    int bytesAvailable = data.bytesLeft();
    if (bytesRead < ID3_HEADER_SIZE) {
      // We're still reading the ID3 header.
      int headerBytesAvailable = Math.min(bytesAvailable, ID3_HEADER_SIZE - bytesRead);
      // The header is copied without moving data's position, so the same bytes are written below
      // as part of the sample, which is why tagSize counts the header.
      System.arraycopy(data.getData(), data.getPosition(),
          headerBuffer.getData(), bytesRead, headerBytesAvailable);
      if (bytesRead + headerBytesAvailable == ID3_HEADER_SIZE) {
        headerBuffer.setPosition(0);
        // The tag must begin with the "ID3" identifier.
        if (73 != headerBuffer.readUnsignedByte()
            || 68 != headerBuffer.readUnsignedByte()
            || 51 != headerBuffer.readUnsignedByte()) {
          writingTag = false;
          return;
        }
        // Skips two version bytes and one flags byte; the size is four bytes of seven bits each,
        // so bytes 0, 0, 2, 1 give 257 and a tagSize of 267.
        headerBuffer.skipBytes(3);
        tagSize = ID3_HEADER_SIZE + headerBuffer.readSynchSafeInt();
      }
    }

    // Write data to the output.
    int bytesToWrite = Math.min(bytesAvailable, tagSize - bytesRead);
    trackOutput.sampleData(data, bytesToWrite);
    bytesRead += bytesToWrite;
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator generator) {
    generator.generateNewId();
    trackOutput = extractorOutput.track(generator.getTrackId(), 4);
    trackOutput.format(new Format.Builder().setId(generator.getFormatId()).setSampleMimeType("application/id3")
        .build());
  }

  @Override
  public void packetFinished() {
    // A tagSize of 0 means the header never completed; a tag still short of tagSize bytes is not
    // committed here.
    if (!writingTag || tagSize == 0 || bytesRead != tagSize) {
      return;
    }
    trackOutput.sampleMetadata(sampleTimeUs, 1, tagSize, 0, null);
    writingTag = false;
  }

  @Override
  public void seek() {
    writingTag = false;
  }

}
