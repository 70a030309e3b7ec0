// Stand-in for the host platform's ErrorLevel.
package kd.bos.entity.validate;

public enum ErrorLevel {
    Error
}
