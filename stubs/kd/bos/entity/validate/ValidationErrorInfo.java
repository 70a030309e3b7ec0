// Stand-in for the host platform's ValidationErrorInfo.
package kd.bos.entity.validate;

public class ValidationErrorInfo {
    private final Object pkValue;
    private final String message;

    /**
     * Keeps only pk and message, unlike the platform.
     */
    public ValidationErrorInfo(String errorCode, Object pkValue, int rowIndex, int dataIndex, String key,
        String title, String message, ErrorLevel level) {
        this.pkValue = pkValue;
        this.message = message;
    }

    public Object getPkValue() {
        return pkValue;
    }

    @Override
    public String toString() {
        return pkValue + ": " + message;
    }
}
