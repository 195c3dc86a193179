package us.symevo.tasdeeq.model.device;

/**
 * The device an error report comes from.
 */
public class MobileDetails {
}
