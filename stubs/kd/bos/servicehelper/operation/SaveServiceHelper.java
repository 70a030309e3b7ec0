// Stand-in for the host platform's SaveServiceHelper; records are kept in memory.
package kd.bos.servicehelper.operation;

import java.util.LinkedHashMap;
import java.util.Map;

import kd.bos.dataentity.entity.DynamicObject;

public class SaveServiceHelper {
    public static final Map<String, DynamicObject> KEPT = new LinkedHashMap<>();

    public static void save(DynamicObject[] records) {
        for (DynamicObject record : records) {
            KEPT.put(record.getEntityName() + "#" + record.getPkValue(), record);
        }
    }
}
