package app.lab;

import com.ralsavex.storagelibrary.dao.LabInfo;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class LabInfoValidator {

    /**
     * Returns false for a null element or one missing width, height or label image; no other field
     * is checked.
     */
    public static boolean isValid(LabInfo element) {
        return !(element == null
                || element.getWidth() == null
                || element.getHeight() == null
                || element.getLabelImage() == null);
    }

    /**
     * The valid labels of the list (see isValid), in order; with a position other than 0 only those
     * that stand at that position. Never null.
     */
    public static List<LabInfo> validate(List<LabInfo> labels, int position) {
        List<LabInfo> result = new ArrayList<>();
        if (labels == null) {
            return result;
        }
        for (LabInfo label : labels) {
            if (isValid(label) && (position == 0 || label.getPosition() == position)) {
                result.add(label);
            }
        }
        return result;
    }

    /**
     * The first label of the list that stands at the given position and is valid (see isValid):
     * the one corner label a photo shows there. Null when none does.
     */
    public static LabInfo findValidLightWeightLabel(List<LabInfo> labels, int position) {
        if (labels == null) {
            return null;
        }
        for (LabInfo label : labels) {
            if (label != null && label.getPosition() == position && isValid(label)) {
                return label;
            }
        }
        return null;
    }



}
