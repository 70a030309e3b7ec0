// Stand-in for the host platform's QueryServiceHelper.
package kd.bos.servicehelper;

import java.util.Arrays;

import kd.bos.orm.query.QFilter;
import kd.bos.servicehelper.operation.SaveServiceHelper;

public class QueryServiceHelper {
    /**
     * Searches memory; the platform queries the database.
     */
    public static boolean exists(String entityName, QFilter[] filters) {
        return SaveServiceHelper.KEPT.values().stream().anyMatch(record -> record.getEntityName().equals(entityName)
            && Arrays.stream(filters).allMatch(filter -> filter.match(record)));
    }
}
