package csv;

import java.io.Writer;

/** The CSV export's writer: the same rules as CsvWriter. */
public class CsvFileWriter extends CsvWriter {

    public CsvFileWriter(Writer writer) {
        super(writer);
    }
}
