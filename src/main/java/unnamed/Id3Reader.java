package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Reads ID3 tags from a stream and writes each complete tag to the output as a metadata sample.
 */
public final class Id3Reader implements nmmnNnNnnmnNmnn {

  public static final String TAG = "Id3Reader";

  public static final int ID3_HEADER_SIZE = 10;

  public final nnNnnnNnNmmmnNnNn headerBuffer;

  public iiIiii1iiIiIiIi1 trackOutput;

  public boolean writingTag;
  public long sampleTimeUs;

  public int tagSize;
  public int bytesRead;

  public Id3Reader() {
    headerBuffer = new nnNnnnNnNmmmnNnNn(ID3_HEADER_SIZE);
  }

  @Override
  public void i1iI1iIiIii1i1i(long timeUs, boolean allowed) {
    if (!allowed) {
      return;
    }
    writingTag = true;
    sampleTimeUs = timeUs;
    tagSize = 0;
    bytesRead = 0;
  }

  @Override
  public void mmMnnmMmmMmmmmMm(nnNnnnNnNmmmnNnNn data) {
    if (!writingTag) {
      return;
    }

    int bytesAvailable = data.mmMnnmMmmMmmmmMm();
    if (bytesRead < ID3_HEADER_SIZE) {
      // We're still reading the ID3 header.
      int headerBytesAvailable = Math.min(bytesAvailable, ID3_HEADER_SIZE - bytesRead);
      System.arraycopy(data.mmMnnmMmmMmmmmMm, data.oOoOOooOoOOOoOooOO(),
          headerBuffer.mmMnnmMmmMmmmmMm, bytesRead, headerBytesAvailable);
      if (bytesRead + headerBytesAvailable == ID3_HEADER_SIZE) {
        headerBuffer.l111lL11lLlL1lL(0);
        // The tag must begin with the "ID3" identifier.
        if (73 != headerBuffer.llLl1llL1lLl11()
            || 68 != headerBuffer.llLl1llL1lLl11()
            || 51 != headerBuffer.llLl1llL1lLl11()) {
          writingTag = false;
          return;
        }
        headerBuffer.oOOOooOooOoOoOOOOO(3);
        tagSize = ID3_HEADER_SIZE + headerBuffer.i1iiI11iIiiiI1i();
      }
    }

    // Write data to the output.
    int bytesToWrite = Math.min(bytesAvailable, tagSize - bytesRead);
    trackOutput.mmMnnmMmmMmmmmMm(data, bytesToWrite);
    bytesRead += bytesToWrite;
  }

  @Override
  public void mnmnmmMmMmMm(nnNmmnmnNmnNnmnN extractorOutput, nmmnNnNnmnnmnNnN.mnmnmmMmMmMm generator) {
    generator.mmMnnmMmmMmmmmMm();
    trackOutput = extractorOutput.mmMnnmMmmMmmmmMm(generator.oOoOOooOoOOOoOooOO(), 4);
    trackOutput.oOoOOooOoOOOoOooOO(Format.i1iIiiIii1iiI1iI(generator.mmMmMnnmmMmMmmMmmM(), "application/id3", null, -1,
        null));
  }

  @Override
  public void oOOooOoOOoOooOooOO() {
    if (!writingTag || tagSize == 0 || bytesRead != tagSize) {
      return;
    }
    trackOutput.mmMmMnnmmMmMmmMmmM(sampleTimeUs, 1, tagSize, 0, null);
    writingTag = false;
  }

  @Override
  public void oOoOOooOoOOOoOooOO() {
    writingTag = false;
  }

}
