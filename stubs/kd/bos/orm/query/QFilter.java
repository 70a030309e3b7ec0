// Stand-in for the host platform's QFilter; the code only uses "=".
package kd.bos.orm.query;

import kd.bos.dataentity.entity.DynamicObject;

public class QFilter {
    private final String property;
    private final Object value;

    public QFilter(String property, String cp, Object value) {
        this.property = property;
        this.value = value;
    }

    public boolean match(DynamicObject record) {
        return String.valueOf(value).equals(record.getString(property));
    }
}
