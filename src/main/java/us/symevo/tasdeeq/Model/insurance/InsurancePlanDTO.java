/*
 * Plan record made of independent boolean flags, an id, a text price and a BigDecimal monthly
 * price. Nothing here enforces that only one tier or period flag is true.
 */
package us.symevo.tasdeeq.model.insurance;

import java.math.BigDecimal;

public class InsurancePlanDTO {
    public boolean annual ;
    public boolean bronze;
    public boolean family ;
    public boolean gold;
    public long id ;
    public String  price;
    public BigDecimal pricePerMonth;
    public boolean quarterly ;
    public boolean semiAnnual ;
    public boolean silver ;
    public boolean worker ;

}
