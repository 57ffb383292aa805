/*
 * Holds no data: any two plain instances are equal, each hashes to 1, and each prints as
 * ContractProjectWorkFormBackDTO().
 */
package com.ruoyi.dto.contract;

public class ContractProjectWorkFormBackDTO {

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ContractProjectWorkFormBackDTO)) return false;
        final ContractProjectWorkFormBackDTO other = (ContractProjectWorkFormBackDTO) o;
        if (!other.canEqual((Object) this)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ContractProjectWorkFormBackDTO;
    }

    @Override
    public int hashCode() {
        // Fixed at 1 because there are no fields to mix in, which matches equals treating all
        // instances alike.
        int result = 1;
        return result;
    }

    @Override
    public String toString() {
        return "ContractProjectWorkFormBackDTO()";
    }
}
