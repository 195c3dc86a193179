/*
 * Bean for a worker's chosen insurance: the worker's id, name and picture URL, plus the tier,
 * payment plan, price and category. Everything except the id is kept as a String. Fields are
 * private and reached only through getters and setters that do no checks, so any field may still
 * be null when read.
 */
package us.symevo.tasdeeq.model.insurance;

public class InsuranceSelectionDTO {

    /**
     * Boxed Long, so a missing id stays null instead of reading as 0; unboxing it before it is set
     * throws NullPointerException.
     */
    private Long workerId;
    private String workerName; 
    private String workerPictureUrl; 
    private String workerInsuranceTier; 
    private String workerInsurancePaymentPlan;
    /**
     * The price is held as text, not as a number, so any arithmetic on it requires the caller to
     * parse it first.
     */
    private String workerInsurancePrice;
    private String workerInsuranceCategory;
    
    

    public String getWorkerInsuranceCategory() {
		return workerInsuranceCategory;
	}

	public void setWorkerInsuranceCategory(String workerInsuranceCategory) {
		this.workerInsuranceCategory = workerInsuranceCategory;
	}

	public Long getWorkerId() {
        return workerId;
    }

    public void setWorkerId(Long workerId) {
        this.workerId = workerId;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public String getWorkerPictureUrl() {
        return workerPictureUrl;
    }

    public void setWorkerPictureUrl(String workerPictureUrl) {
        this.workerPictureUrl = workerPictureUrl;
    }

    public String getWorkerInsuranceTier() {
        return workerInsuranceTier;
    }

    public void setWorkerInsuranceTier(String workerInsuranceTier) {
        this.workerInsuranceTier = workerInsuranceTier;
    }

    public String getWorkerInsurancePaymentPlan() {
        return workerInsurancePaymentPlan;
    }

    public void setWorkerInsurancePaymentPlan(String workerInsurancePaymentPlan) {
        this.workerInsurancePaymentPlan = workerInsurancePaymentPlan;
    }

    public String getWorkerInsurancePrice() {
        return workerInsurancePrice;
    }

    public void setWorkerInsurancePrice(String workerInsurancePrice) {
        this.workerInsurancePrice = workerInsurancePrice;
    }
}
