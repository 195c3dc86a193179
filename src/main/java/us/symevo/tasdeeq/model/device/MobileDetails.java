package us.symevo.tasdeeq.model.device;

/**
 * The device an error report comes from; the error models only create it.
 */
public class MobileDetails {
}
