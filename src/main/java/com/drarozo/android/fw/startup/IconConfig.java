/*
 * Holds the grid's placed icons as two parallel arrays: actionIds[i] is the name in slot i, and
 * positions[2i] and positions[2i+1] are its row and column. The grid constructor fills them, and
 * toJson and fromJson round-trip them through JSON. fromJson takes count from the actions array
 * and the positions size from a separate array, so sanitize clamps count to what both arrays can
 * index.
 */
package com.drarozo.android.fw.startup;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonSerializable;

/**
 * The arrangement of the start screen's icons: which action sits in which cell, so it can be
 * saved and restored.
 */
public class IconConfig implements JsonSerializable {

    private int rows;
    private int columns;
    /**
     * The number of slots in use; toJson reads exactly this many entries from both arrays.
     */
    private int count;
    private int versionCode;
    private int orientation;
    @Nullable
    private String[] actionIds;
    @Nullable
    private int[] positions;

    public IconConfig() {
    }

    /**
     * Records the placed (non-blank) cells of the grid in row-major order.
     */
    public IconConfig(int rows, int columns, int placedCount, @NonNull StartIconGridLayout.GridMatrix grid,
                      int versionCode, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.versionCode = versionCode;
        this.orientation = orientation;
        actionIds = new String[placedCount];
        positions = new int[placedCount * 2];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                StartIconGridLayout.GridCell cell = grid.getCell(r, c);
                // A cell counts only if it exists and is not blank, and at most placedCount cells
                // are taken in row-major order. With placedCount 3 and five placed cells, the
                // first three are kept. With fewer placed cells, count ends smaller and the
                // trailing slots stay null or 0.
                if (cell != null && !cell.isBlank && count < placedCount) {
                    actionIds[count] = cell.name;
                    positions[count * 2] = r;
                    positions[count * 2 + 1] = c;
                    count++;
                }
            }
        }
    }

    /**
     * Limits the count to the entries that are really there.
     */
    public void sanitize() {
        // If either array is missing, nothing can be read, so count falls to 0.
        if (actionIds == null || positions == null) {
            count = 0;
            return;
        }
        // For example, count 5, four ids and six positions give min(5, min(4, 3)) = 3 usable
        // pairs; a negative count becomes 0.
        count = Math.max(0, Math.min(count, Math.min(actionIds.length, positions.length / 2)));
    }

    public int getCount() {
        return count;
    }

    @Nullable
    public String[] getActionIds() {
        return actionIds;
    }

    @Nullable
    public int[] getPositions() {
        return positions;
    }

    @Override
    public void fromJson(@NonNull JSONObject json) throws JSONException {
        rows = json.getInt("rows");
        columns = json.getInt("columns");
        versionCode = json.getInt("versionCode");
        // The orientation is stored under the key "screenWidth", and toJson writes the same key,
        // so saved configurations only load if both keep it.
        orientation = json.getInt("screenWidth");
        JSONArray ids = json.getJSONArray("actions");
        JSONArray cells = json.getJSONArray("positions");
        // Count follows the actions array alone; a shorter positions array is not checked here.
        count = ids.length();
        actionIds = new String[count];
        positions = new int[cells.length()];
        for (int i = 0; i < count; i++) {
            actionIds[i] = ids.getString(i);
        }
        for (int i = 0; i < positions.length; i++) {
            positions[i] = cells.getInt(i);
        }
    }

    @NonNull
    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("rows", rows);
        json.put("columns", columns);
        json.put("versionCode", versionCode);
        json.put("screenWidth", orientation);
        JSONArray ids = new JSONArray();
        JSONArray cells = new JSONArray();
        // Writes only the first count entries as flat row, column pairs, matching the layout that
        // fromJson reads back.
        for (int i = 0; i < count; i++) {
            ids.put(actionIds[i]);
            cells.put(positions[i * 2]);
            cells.put(positions[i * 2 + 1]);
        }
        json.put("actions", ids);
        json.put("positions", cells);
        return json;
    }
}
