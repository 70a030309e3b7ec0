// Stand-in for the host platform's OperationResult.
package kd.bos.entity.operate.result;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.validate.ValidationErrorInfo;

public class OperationResult {
    private final List<ValidationErrorInfo> errors = new ArrayList<>();

    public void addErrorInfo(ValidationErrorInfo error) {
        errors.add(error);
    }

    public List<ValidationErrorInfo> getAllErrorInfo() {
        return errors;
    }
}
