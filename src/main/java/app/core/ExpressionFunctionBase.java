package app.core;

import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionIfc;
import com.ezylang.evalex.functions.FunctionParameterDefinition;
import com.ezylang.evalex.parser.Token;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the calculator's functions: an EvalEx {@link FunctionIfc} whose parameters are read
 * from the class's {@link ParameterSpec}.
 */
public abstract class ExpressionFunctionBase implements FunctionIfc {
    public final List<FunctionParameterDefinition> parameterDefinitions = new ArrayList<>();

    protected ExpressionFunctionBase() {
        ParameterSpec spec = getClass().getAnnotation(ParameterSpec.class);
        if (spec != null) {
            parameterDefinitions.add(FunctionParameterDefinition.builder()
                    .name(spec.name())
                    .isVarArg(spec.isVarArg())
                    .build());
        }
    }

    @Override
    public List<FunctionParameterDefinition> getFunctionParameterDefinitions() {
        return parameterDefinitions;
    }

    @Override
    public boolean hasVarArgs() {
        return !parameterDefinitions.isEmpty()
                && parameterDefinitions.get(parameterDefinitions.size() - 1).isVarArg();
    }

    /** The parameters declare no value limits, so there is nothing to check before evaluating. */
    @Override
    public void validatePreEvaluation(Token token, EvaluationValue... parameterValues) {
    }
}
