/*
 * Finds the minimum or maximum BigDecimal across a variable-argument expression value. findExtreme
 * walks nested arrays depth-first and hands each number to pickExtreme, which updates a running
 * result.
 */
package app.core;

import java.math.BigDecimal;

@ParameterSpec(
   name = "value",
   isVarArg = true
)
public abstract class ExtremeFinder extends ExpressionFunctionBase {

   /**
    * Pass null as current to start. The result stays null only for empty arrays.
    */
   public BigDecimal findExtreme(BigDecimal current, ExpressionValue node, boolean isMin) {
      if(node.isArray()) {
         for(ExpressionValue child : node.getArrayElements()) {
            current = this.findExtreme(current, child, isMin);
         }
         return current;
      }
      return this.pickExtreme(current, node.getNumber(), isMin);
   }

   // keeps the current value unless the candidate is strictly smaller (isMin) or strictly larger
   public BigDecimal pickExtreme(BigDecimal current, BigDecimal candidate, boolean isMin) {
      if(current == null) return candidate;
      int cmp = candidate.compareTo(current);
      // With compareTo, ties keep current: with isMin, current 3 and candidate 2 gives cmp -1, so
      // 2 is returned.
      return (isMin ? cmp >= 0 : cmp <= 0) ? current : candidate;
   }
}
