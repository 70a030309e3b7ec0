// Stand-in for the host platform's AbstractValidator.
package kd.bos.entity.validate;

import java.util.ArrayList;
import java.util.List;

import kd.bos.entity.ExtendedDataEntity;

public abstract class AbstractValidator {
    protected ExtendedDataEntity[] dataEntities;
    private final List<ValidationErrorInfo> errors = new ArrayList<>();

    public void setDataEntities(ExtendedDataEntity[] dataEntities) {
        this.dataEntities = dataEntities;
    }

    public abstract void validate();

    public void addErrorMessage(ExtendedDataEntity dataEntity, String message) {
        // This stub records only key and message; the platform also records bill number and row
        // indexes.
        errors.add(new ValidationErrorInfo("", dataEntity.getDataEntity().getPkValue(), 0, 0, "", "", message, ErrorLevel.Error));
    }

    public List<ValidationErrorInfo> getErrors() {
        return errors;
    }
}
