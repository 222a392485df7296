package app.lab;

import com.ralsavex.storagelibrary.dao.LabInfo;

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



}
