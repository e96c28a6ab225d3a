package shortcutui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.widget.Toast;

import com.fenrivik.NtcNcellServiceRemover.R;
import com.fenrivik.NtcNcellServiceRemover.shortcuts.ShortCutsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * "Add Shortcuts": one launcher shortcut per chosen operator (a SIM slot whose operator is Ncell or NTC), which
 * opens nav with the action shortcutId and the extras OPERATOR and SIMSLOT.
 */
public final class OperatorDialogListener implements DialogInterface.OnClickListener {
    public final ShortCutsActivity activity;
    /**
     * Indexed by SIM slot: 0 for operator1, 1 for operator2. Needs at least two entries.
     */
    public final boolean[] selected;
    public final String scriptNtc;
    public final String scriptNcell;
    public final String shortcutId;
    public final Class nav;

    public OperatorDialogListener(ShortCutsActivity activity, boolean[] selected, String scriptNtc, String scriptNcell, String shortcutId, Class nav) {
        this.activity = activity;
        this.selected = selected;
        this.scriptNtc = scriptNtc;
        this.scriptNcell = scriptNcell;
        this.shortcutId = shortcutId;
        this.nav = nav;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String[] operators = {activity.operator1, activity.operator2};
        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (int slot = 0; slot < operators.length; slot++) {
            String operator = operators[slot];
            // "NOSIM" marks an empty slot. The operator strings must not be null, or equals
            // throws.
            if (!selected[slot] || operator.equals("NOSIM")) {
                continue;
            }
            Intent intent = new Intent(activity, nav)
                    .setAction(shortcutId)
                    .putExtra("OPERATOR", operator.toLowerCase())
                    .putExtra("SIMSLOT", slot);
            // The id is shortcutId + "_" + operator, e.g. CHECK_BALANCE_Ncell. Adding an existing
            // id updates that shortcut instead of duplicating it.
            shortcuts.add(new ShortcutInfo.Builder(activity, shortcutId + "_" + operator)
                    .setShortLabel(operator.equals("Ncell") ? scriptNcell : scriptNtc)
                    .setIcon(Icon.createWithResource(activity, R.mipmap.ic_launcher))
                    .setIntent(intent)
                    .build());
        }
        // Called even when nothing was chosen; the toast then reads "0 shortcut(s) added."
        activity.getSystemService(ShortcutManager.class).addDynamicShortcuts(shortcuts);
        Toast.makeText(activity, shortcuts.size() + " shortcut(s) added.", Toast.LENGTH_SHORT).show();
    }
}
