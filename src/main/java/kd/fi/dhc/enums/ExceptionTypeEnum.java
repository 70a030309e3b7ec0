package kd.fi.dhc.enums;

/**
 * The exception types, by the value that a record's "exctype" field stores.
 */
public enum ExceptionTypeEnum {
    INIT_DATA_ERROR("1");

    private final String value;

    ExceptionTypeEnum(String value) {
        this.value = value;
    }

    public static ExceptionTypeEnum getExceptionType(String value) {
        for (ExceptionTypeEnum type : values()) {
            if (type.value.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
