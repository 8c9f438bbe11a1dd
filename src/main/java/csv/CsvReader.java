package csv;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads back rows written by CsvWriter: quoted fields may hold ',', doubled quotes and line breaks;
 * an unquoted empty field is null and "" is the empty string. Rows end at LF, CRLF or CR; blank lines
 * and a leading byte order mark are skipped.
 */
public class CsvReader {

    private final Reader reader;
    private int peeked = -2;
    private boolean started;

    public CsvReader(Reader reader) {
        this.reader = reader;
    }

    private int read() throws IOException {
        if (peeked != -2) {
            int c = peeked;
            peeked = -2;
            return c;
        }
        int c = reader.read();
        if (!started) {
            started = true;
            if (c == '\uFEFF') {
                c = reader.read();
            }
        }
        return c;
    }

    private int peek() throws IOException {
        if (peeked == -2) {
            peeked = read();
        }
        return peeked;
    }

    /** The next row's fields, or null at the end of the input. */
    public String[] readRow() throws IOException {
        int c;
        while ((c = peek()) == '\n' || c == '\r') {
            read();
        }
        if (c == -1) {
            return null;
        }
        java.util.ArrayList<String> fields = new java.util.ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (true) {
            c = read();
            if (c == '"' && !quoted && field.length() == 0) {
                quoted = true;
                readQuoted(field);
                continue;
            }
            if (c == ',' || c == '\n' || c == '\r' || c == -1) {
                fields.add(quoted || field.length() > 0 ? field.toString() : null);
                field.setLength(0);
                quoted = false;
                if (c == '\r' && peek() == '\n') {
                    read();
                }
                if (c != ',') {
                    return fields.toArray(new String[0]);
                }
            } else {
                field.append((char) c);
            }
        }
    }

    private void readQuoted(StringBuilder field) throws IOException {
        int c;
        while ((c = read()) != -1) {
            if (c == '"') {
                if (peek() == '"') {
                    read();
                } else {
                    return;
                }
            }
            field.append((char) c);
        }
    }

    public void close() throws IOException {
        reader.close();
    }
}
