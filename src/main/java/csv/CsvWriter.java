package csv;

import java.io.IOException;
import java.io.Writer;

/**
 * Writes rows of CSV text: fields separated by ',', each row ended by '\n'. A field holding ',', '"',
 * CR or LF, or an empty string, is put in quotes with inner quotes doubled; a null field is written as
 * nothing, so CsvReader gives null back for it.
 */
public class CsvWriter {

    private final Writer writer;
    private boolean closed;

    public CsvWriter(Writer writer) {
        this.writer = writer;
    }

    public void writeRow(String[] row) throws IOException {
        if (closed) {
            throw new IllegalStateException("CsvWriter is closed");
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                line.append(',');
            }
            String field = row[i];
            if (field == null) {
                continue;
            }
            if (field.isEmpty() || field.indexOf(',') >= 0 || field.indexOf('"') >= 0
                    || field.indexOf('\r') >= 0 || field.indexOf('\n') >= 0) {
                line.append('"').append(field.replace("\"", "\"\"")).append('"');
            } else {
                line.append(field);
            }
        }
        line.append('\n');
        writer.write(line.toString());
    }

    public void close() throws IOException {
        closed = true;
        writer.close();
    }
}
