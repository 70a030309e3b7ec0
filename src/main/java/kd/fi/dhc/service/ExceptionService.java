package kd.fi.dhc.service;

import kd.bos.dataentity.entity.DynamicObject;

/**
 * Reruns what failed for one exception record; a rerun that fails throws.
 */
public interface ExceptionService {
    void reRun(DynamicObject exceptionRecord);
}
