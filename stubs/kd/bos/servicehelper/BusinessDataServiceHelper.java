// Stand-in for the host platform's BusinessDataServiceHelper.
package kd.bos.servicehelper;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class BusinessDataServiceHelper {
    public static DynamicObject loadSingle(Object pk, String entityName) {
        // Reads memory, where the platform loads from the database.
        DynamicObject record = SaveServiceHelper.KEPT.get(entityName + "#" + pk);
        if (record == null) {
            throw new IllegalArgumentException(entityName + " " + pk + " not found");
        }
        return record;
    }

    public static DynamicObject newDynamicObject(String entityName) {
        return new DynamicObject(entityName);
    }
}
