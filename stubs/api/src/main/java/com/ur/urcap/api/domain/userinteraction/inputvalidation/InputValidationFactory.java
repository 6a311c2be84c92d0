/* Stand-in for the host's URCap API type of the same name: only the members the plug-in and the host stand-in use. */
package com.ur.urcap.api.domain.userinteraction.inputvalidation;

public interface InputValidationFactory {
    InputValidator<Double> createDoubleRangeValidator(double min, double max);

    InputValidator<Integer> createIntegerRangeValidator(int min, int max);
}
