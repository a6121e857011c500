/*
 * Builds a SectionData header and a list of Report levels from the object nested in the parsed
 * response. The constructor hands the text to the inherited read. readData then walks from the
 * nested object to its header, its levels, and each level's rows and notes, filling model objects
 * through setters. Callers get the results through the getters, and must expect null for both when
 * the nested object is absent.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import app.strings.StringDecoder;

import app.model.Report;
import app.model.SectionData;
import app.model.Tally;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads the reward plan: its header (SectionData) and its levels (Report), each with rows and notes.
 */
public class PlanParser extends DataResp {

    public SectionData meta;

    public List<Report> items;

    public PlanParser(String resp) {
        read(resp);
    }

    @Override
    public void readData(JSONObject jsonObject) throws Exception {
        JSONObject dataJson = jsonObject.optJSONObject(StringDecoder.decode(""));
        // With no nested object, readData returns at once and both meta and items stay null, so
        // callers must check for null rather than for an empty list.
        if (dataJson == null) {
            return;
        }
        meta = new SectionData();
        meta.setIndex(dataJson.optInt(StringDecoder.decode(""), 0));
        JSONObject headerJson = dataJson.optJSONObject(StringDecoder.decode(""));
        // A missing header object leaves meta holding its index but no header.
        if (headerJson != null) {
            Tally header = new Tally();
            header.setFirst(headerJson.optString(StringDecoder.decode(""), fallback));
            header.setCount(headerJson.optInt(StringDecoder.decode(""), 0));
            header.setKind(headerJson.optString(StringDecoder.decode(""), fallback));
            header.setCategory(headerJson.optString(StringDecoder.decode(""), fallback));
            meta.setHeader(header);
        }
        // items is created before the array is looked up, so a missing or empty levels array gives
        // an empty list, not null.
        items = new ArrayList<>();
        JSONArray levels = dataJson.optJSONArray(StringDecoder.decode(""));
        for (int i = 0; levels != null && i < levels.length(); i++) {
            // Each element is turned to text and parsed again. An element that is not an object
            // throws out of readData, leaving items with the levels already added: for [object,
            // object, 7], two levels remain.
            JSONObject jsonItem = new JSONObject(levels.get(i).toString());
            Report item = new Report();
            item.setTitle(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setAuthor(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setFooter(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setHeader(jsonItem.optString(StringDecoder.decode(""), fallback));
            item.setPrinted(jsonItem.optBoolean(StringDecoder.decode(""), false));
            item.setPage(jsonItem.optInt(StringDecoder.decode(""), 0));
            item.setPageCount(jsonItem.optInt(StringDecoder.decode(""), 0));
            item.setRowCount(jsonItem.optInt(StringDecoder.decode(""), 0));
            List<Report.Row> rows = new ArrayList<>();
            JSONArray rowArray = jsonItem.optJSONArray(StringDecoder.decode(""));
            for (int j = 0; rowArray != null && j < rowArray.length(); j++) {
                JSONObject jsonRow = new JSONObject(rowArray.get(j).toString());
                Report.Row row = new Report.Row();
                row.setTag(jsonRow.optString(StringDecoder.decode(""), fallback));
                // Unlike the other text fields, a missing row text becomes null instead of
                // fallback, so anything reading a Row's text must handle null.
                row.setText(jsonRow.optString(StringDecoder.decode(""), null));
                row.setRatio(jsonRow.optDouble(StringDecoder.decode(""), 0));
                row.setStamp(jsonRow.optLong(StringDecoder.decode(""), 0L));
                row.setFlagged(jsonRow.optBoolean(StringDecoder.decode(""), false));
                row.setLevel(jsonRow.optInt(StringDecoder.decode(""), 0));
                rows.add(row);
            }
            // rows and notes are always set on the Report, as empty lists when their arrays are
            // absent.
            item.setRows(rows);
            List<String> notes = new ArrayList<>();
            JSONArray noteArray = jsonItem.optJSONArray(StringDecoder.decode(""));
            for (int j = 0; noteArray != null && j < noteArray.length(); j++) {
                // optString turns any element into text, so a numeric note such as 5 is stored as
                // "5".
                notes.add(noteArray.optString(j));
            }
            item.setNotes(notes);
            items.add(item);
        }
    }

    public SectionData getMeta() {
        return meta;
    }

    public List<Report> getItems() {
        return items;
    }
}
