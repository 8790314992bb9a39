/*
 * An integer calculator screen built on BigInteger. Digit taps build numbers, and operator taps
 * append the tapped button's label to an operators list that runs parallel to the numbers list.
 * Each change redraws the expression line and may recompute the result line. All handlers share
 * the numbers, operators, startNewNumber and currentInput state. onCreateView must run before any
 * handler, because it binds the views and wires the listeners through setupButtons. evaluate walks
 * the two lists with two precedence levels, calculate collapses them into the single result so the
 * next operator continues from it, and clearAll and backspace trim them.
 */
package com.ixvetia.idfpodrelx.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixvetia.idfpodrelx.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DefaultConstructorMarker;
import unnamed.ExpressionStorage;
import unnamed.ListUtils;
import unnamed.Preconditions;

/**
 * Serves as the click listener only for the ten digit buttons; every other button gets its own
 * lambda in setupButtons.
 */
public final class CalculatorFragment extends Fragment implements View.OnClickListener {
   @NonNull
   private static final String decodedString = decodeString(new byte[]{}, new byte[]{});
   @NonNull
   public static final CalculatorFragment.Companion Companion = new CalculatorFragment.Companion((DefaultConstructorMarker)null);
   @NonNull
   private final StringBuilder currentInput = new StringBuilder();
   /**
    * When true, the next digit starts a new entry in numbers instead of extending the last one.
    * Operator taps, clearAll and removing a number set it back to true.
    */
   private boolean startNewNumber = true;
   @NonNull
   private final List<BigInteger> numbers = new ArrayList<>();
   @NonNull
   private final List<String> operators = new ArrayList<>();
   private TextView expressionView;
   private TextView resultView;
   private TextView clearButton;
   private ImageView backspaceButton;
   private TextView digitButton1;
   private TextView digitButton2;
   private TextView digitButton3;
   private TextView digitButton4;
   private TextView digitButton5;
   private TextView digitButton6;
   private TextView digitButton7;
   private TextView digitButton8;
   private TextView digitButton9;
   private TextView digitButton10;
   private TextView operatorButtonOne;
   private TextView operatorButtonTwo;
   private TextView operatorButtonThree;
   private TextView operatorButtonFour;
   private TextView equalsButton;
   /**
    * Time of the last digit-triggered evaluation. It starts at zero, so the first digit tap always
    * evaluates, since the current time far exceeds the 200 ms debounce.
    */
   private long lastClickTime;
   private final long debounceMs = 200L;


   /**
    * Each static click handler null-checks its arguments and then delegates to an instance method.
    * All four operator handlers route to appendOperator, so the operator comes only from the
    * tapped view's label.
    */
   private static final void onClearButtonClick(CalculatorFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      fragment.clearAll(view);
   }

   /**
    * Returns the UTF-8 text of data XORed with a repeating key. Because xorBytes works in place,
    * the caller's data array holds the XORed bytes afterwards.
    */
   public static String decodeString(byte[] data, byte[] key) {
      byte[] decoded = xorBytes(data, key);
      return new String(decoded, StandardCharsets.UTF_8);
   }

   // XORs the data in place with the key, repeating the key as needed.
   private static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLength = data.length;
      int keyLength = key.length;
      int index = 0;

      // The two class-name length terms cancel, so the loop runs exactly data.length times. For
      // example, with a data length of 5 and a key length of 2, the key indices used are
      // 0,1,0,1,0. A key longer than the data is only partly used, and an empty key with non-empty
      // data throws ArrayIndexOutOfBoundsException at key[0].
      for(int keyIndex = 0; index < CalculatorFragment.class.getName().length() + dataLength - CalculatorFragment.class.getName().length(); ++index) {
         if (keyIndex >= keyLength) {
            keyIndex = 0;
         }

         data[index] ^= key[keyIndex];
         ++keyIndex;
      }

      return data;
   }

   private static final void onOperatorOneButtonClick(CalculatorFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      fragment.appendOperator(view);
   }

   /**
    * Applies one binary operator to two BigIntegers and returns a new value. Any label it does not
    * recognise returns left unchanged, so an unknown operator is silently skipped and does not
    * throw.
    */
   private final BigInteger applyOperator(BigInteger left, String operator, BigInteger right) {
      BigInteger result;
      String message;
      // The switch on hashCode only narrows the candidates. Each case then confirms with equals,
      // and a hash match whose equals fails returns left.
      switch(operator.hashCode()) {
      case 215:
         if (!operator.equals(decodeString(new byte[]{}, new byte[]{}))) {
            return left;
         }

         left = left.multiply(right);
         result = left;
         message = decodeString(new byte[]{}, new byte[]{});
         break;
      case 43:
         if (!operator.equals(decodeString(new byte[]{}, new byte[]{}))) {
            return left;
         }

         left = left.add(right);
         result = left;
         message = decodeString(new byte[]{}, new byte[]{});
         break;
      case 45:
         if (!operator.equals(decodeString(new byte[]{}, new byte[]{}))) {
            return left;
         }

         left = left.subtract(right);
         result = left;
         message = decodeString(new byte[]{}, new byte[]{});
         break;
      // In this branch a zero divisor shows a short Toast and keeps left as the result. Otherwise
      // BigInteger.divide truncates toward zero, so 7 and 2 give 3, and -7 and 2 give -3.
      case 247:
         if (operator.equals(decodeString(new byte[]{}, new byte[]{}))) {
            if (Preconditions.areEqual(right, BigInteger.ZERO)) {
               Toast.makeText(this.getContext(), decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            } else {
               left = left.divide(right);
            }

            result = left;
            message = decodeString(new byte[]{}, new byte[]{});
            break;
         }
      // Reached directly for unmatched hashes, and by fall-through from the previous case when its
      // equals check fails.
      default:
         return left;
      }

      Preconditions.checkNotNullExpressionValue(result, message);
      return result;
   }

   private static final void onOperatorTwoButtonClick(CalculatorFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      fragment.appendOperator(view);
   }

   private static final void onBackspaceButtonClick(CalculatorFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      fragment.backspace(view);
   }

   private static final void onOperatorFourButtonClick(CalculatorFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      fragment.appendOperator(view);
   }

   /**
    * Empties both display lines and both lists, and sets startNewNumber so the next digit begins a
    * fresh number. It hands currentInput to ExpressionStorage.saveInput before the lists are
    * dropped.
    */
   private final void clearAll(View view) {
      TextView expression = this.expressionView;
      TextView target = expression;
      if (expression == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         target = null;
      }

      target.setText("");
      target = this.resultView;
      TextView result = target;
      if (target == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         result = null;
      }

      result.setText(decodeString(new byte[]{}, new byte[]{}));
      ExpressionStorage.saveInput(this.currentInput);
      this.operators.clear();
      this.numbers.clear();
      this.startNewNumber = true;
   }

   private static final void onOperatorThreeButtonClick(CalculatorFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      fragment.appendOperator(view);
   }

   private static final void onEqualsButtonClick(CalculatorFragment fragment, View view) {
      Preconditions.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
      Preconditions.checkNotNullExpressionValue(view, decodeString(new byte[]{}, new byte[]{}));
      fragment.calculate(view);
   }

   /**
    * Rebuilds the expression line from the lists instead of editing the text. For example, numbers
    * [12, 3] with operators ["+"] produces "12 +3". A trailing operator shows as "12 +", and
    * operators beyond the count of numbers are never shown.
    */
   private final void updateExpressionText() {
      StringBuilder expression = new StringBuilder();
      Iterator<BigInteger> iterator = this.numbers.iterator();

      int index;
      for(index = 0; iterator.hasNext(); ++index) {
         BigInteger number = iterator.next();
         expression.append(number);
         // Guards against a missing operator, since the final number normally has no operator
         // after it.
         if (this.operators.size() > index) {
            expression.append(" " + this.operators.get(index));
         }
      }

      TextView view = this.expressionView;
      TextView target = view;
      if (view == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         target = null;
      }

      target.setText(expression.toString());
   }

   // Operators equal to the two strings checked first are applied at once; any other operator
   // first folds a following run of those two into its right operand.
   private final void evaluate() {
      // Any index or arithmetic exception in the walk is caught below and only printed, which
      // leaves resultView showing its previous text.
      try {
         // numbers[0] seeds the result, and each operator then combines the running result with
         // what follows it. For example, numbers [5] with operators ["+"] still shows 5, because
         // the operand checks skip a trailing operator.
         if (this.numbers.size() > 0) {
            BigInteger result = this.numbers.get(0);
            BigInteger initialValue = BigInteger.ZERO;
            if (this.operators.size() > 0) {
               int index = 0;
               do {
                  String operator = this.operators.get(index);
                  step: {
                     BigInteger operand;
                     // An operator outside the two checked strings takes the else-free path below;
                     // it may look ahead and fold a higher-precedence run before it is applied.
                     if (!Preconditions.areEqual(operator, decodeString(new byte[]{}, new byte[]{}))
                             && !Preconditions.areEqual(operator, decodeString(new byte[]{}, new byte[]{}))) {
                        // The last operator has nothing after it to fold, so it goes straight to
                        // the plain operand check below.
                        if (index != this.operators.size() - 1) {
                           List<String> operatorList = this.operators;
                           int next = index + 1;
                           if (Preconditions.areEqual(operatorList.get(next), decodeString(new byte[]{}, new byte[]{}))
                                   || Preconditions.areEqual(this.operators.get(next), decodeString(new byte[]{}, new byte[]{}))) {
                              BigInteger term = this.numbers.get(next);
                              BigInteger termStart = BigInteger.ZERO;
                              // Folds the run of operators equal to the two strings checked first
                              // into one term. For example, take numbers [2,3,4,5] and operators
                              // [p,q,q], where q is one of the two strings and p is not. The term
                              // starts at 3, becomes 3 q 4, then (3 q 4) q 5, and then next
                              // reaches 3, the operator count, so the loop stops.
                              while (Preconditions.areEqual(this.operators.get(next), decodeString(new byte[]{}, new byte[]{}))
                                      || Preconditions.areEqual(this.operators.get(next), decodeString(new byte[]{}, new byte[]{}))) {
                                 List<BigInteger> numberList = this.numbers;
                                 int afterNext = next + 1;
                                 // If the run ends in a trailing operator, this index equals the
                                 // count of numbers and get throws. The outer catch then keeps the
                                 // old result text.
                                 BigInteger nextOperand = numberList.get(afterNext);
                                 String nextOperator = this.operators.get(next);
                                 Preconditions.checkNotNullExpressionValue(nextOperand, decodeString(new byte[]{}, new byte[]{}));
                                 term = this.applyOperator(term, nextOperator, nextOperand);
                                 int size = this.operators.size();
                                 next = afterNext;
                                 // The loop stops when the look-ahead runs off the end of the
                                 // operators list. It also stops when it meets an operator outside
                                 // the pair, which is then handled on the next outer pass.
                                 if (afterNext == size) {
                                    break;
                                 }
                              }

                              Preconditions.checkNotNullExpressionValue(term, decodeString(new byte[]{}, new byte[]{}));
                              result = this.applyOperator(result, operator, term);
                              // Positions index so that the following ++index lands on the first
                              // operator not yet applied. In the [p,q,q] example, index becomes 2
                              // and then 3, which ends the do-while.
                              index = next - 1;
                              break step;
                           }
                        }

                        // Plain case with no higher-precedence run after it. The bound check skips
                        // a trailing operator that has no right operand.
                        if (index < this.numbers.size() - 1) {
                           operand = this.numbers.get(index + 1);
                           Preconditions.checkNotNullExpressionValue(operand, decodeString(new byte[]{}, new byte[]{}));
                           result = this.applyOperator(result, operator, operand);
                        }
                     } else {
                        // Operators equal to the two checked strings are applied immediately to
                        // the running result, left to right, with the number that follows them.
                        int next = index + 1;
                        if (next < this.numbers.size()) {
                           operand = this.numbers.get(next);
                           Preconditions.checkNotNullExpressionValue(operand, decodeString(new byte[]{}, new byte[]{}));
                           result = this.applyOperator(result, operator, operand);
                        }
                     }
                  }

                  ++index;
               } while (index != this.operators.size());
            }

            TextView view = this.resultView;
            if (view == null) {
               Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
               view = null;
            }

            view.setText(String.valueOf(result));
         } else {
            TextView view = this.resultView;
            if (view == null) {
               Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
               view = null;
            }

            // With no numbers entered, the result line gets a fixed text instead of a computed
            // value.
            view.setText(decodeString(new byte[]{}, new byte[]{}));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   /**
    * Undoes one element from the end of the expression. When the expression ends in a number, the
    * whole number is removed, not one digit. Otherwise the last operator is removed and the
    * preceding number becomes editable again.
    */
   private final void backspace(View view) {
      if (this.numbers.size() > this.operators.size()) {
         if (this.numbers.size() > 0) {
            ListUtils.removeLast(this.numbers);
            this.startNewNumber = true;
            ExpressionStorage.saveInput(this.currentInput);
         }
      } else if (this.operators.size() > 0) {
         ListUtils.removeLast(this.operators);
         this.startNewNumber = false;
         if (this.numbers.size() > 0) {
            // Puts the digits of the now-last number back into currentInput, so that further digit
            // taps extend it. For example, after "12 +" loses its "+", typing 3 rebuilds the
            // number from currentInput plus "3".
            this.currentInput.append((Object)this.numbers.get(this.numbers.size() - 1));
         }
      }

      // Both display lines are refreshed, and the result is recomputed without the debounce that
      // digit taps use.
      this.updateExpressionText();
      this.evaluate();
   }

   @Override
   public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   /**
    * Finalises the expression. It evaluates, reads the number back from resultView, and makes it
    * the only element of numbers with no operators, so that a following operator tap continues
    * from the result.
    */
   public final void calculate(@NonNull View view) {
      Preconditions.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
      this.evaluate();

      try {
         TextView result = this.resultView;
         TextView target = result;
         if (result == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            target = null;
         }

         // If the result line does not hold a plain integer, for example the fixed text shown when
         // no numbers were entered, the constructor throws NumberFormatException. The catch then
         // leaves the lists unchanged.
         BigInteger number = new BigInteger(target.getText().toString());
         this.operators.clear();
         this.numbers.clear();
         // Clearing before adding leaves exactly one number. Both display lines then show that
         // value.
         List<BigInteger> numberList = this.numbers;
         Preconditions.checkNotNullExpressionValue(number, decodeString(new byte[]{}, new byte[]{}));
         numberList.add(number);
         ExpressionStorage.saveInput(this.currentInput);
         result = this.expressionView;
         target = result;
         if (result == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            target = null;
         }

         target.setText(String.valueOf(number));
         result = this.resultView;
         target = result;
         if (result == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            target = null;
         }

         target.setText(String.valueOf(number));
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   @Override
   @Nullable
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      Preconditions.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
      // Inflates the layout and binds every view by its resource id. The casts require each id to
      // be a TextView, except the backspace view, which must be an ImageView. All these fields
      // must be set before setupButtons reads them.
      View root = inflater.inflate(R.layout.nmnNmmnNnnnnn, container, false);
      View found = root.findViewById(R.id.mmMmmnmMnmMmnnn);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.expressionView = (TextView)found;
      found = root.findViewById(R.id.nnNnnNmnNnN);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.resultView = (TextView)found;
      found = root.findViewById(R.id.llLlLl111lLlllLl);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.clearButton = (TextView)found;
      found = root.findViewById(R.id.llLlllL11111llL);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.backspaceButton = (ImageView)found;
      found = root.findViewById(R.id.llLllLlL1llLllLllL);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton1 = (TextView)found;
      found = root.findViewById(R.id.l11llLlL11lllL1);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton2 = (TextView)found;
      found = root.findViewById(R.id.mmMnmMnnmnmmMnm);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton3 = (TextView)found;
      found = root.findViewById(R.id.nnNnnNnnNnNmnNnNnN);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton4 = (TextView)found;
      found = root.findViewById(R.id.mmMmmmmmmMnmMmMmM);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton5 = (TextView)found;
      found = root.findViewById(R.id.llL1l1llLlL111l);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton6 = (TextView)found;
      found = root.findViewById(R.id.i1i11iii1iI1iI);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton7 = (TextView)found;
      found = root.findViewById(R.id.nnNmnNnNmmmnnNmn);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton8 = (TextView)found;
      found = root.findViewById(R.id.mnmMmMmmnmmMmmMm);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton9 = (TextView)found;
      found = root.findViewById(R.id.l1lLlLll1l1);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.digitButton10 = (TextView)found;
      found = root.findViewById(R.id.l1lLllLll1ll1);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.operatorButtonThree = (TextView)found;
      found = root.findViewById(R.id.oOOOOoooOOOoOoOOO);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.operatorButtonOne = (TextView)found;
      found = root.findViewById(R.id.oOoOoOoooOOOO);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.operatorButtonTwo = (TextView)found;
      found = root.findViewById(R.id.iiIiiIiiiiiIiii);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.operatorButtonFour = (TextView)found;
      found = root.findViewById(R.id.llLl1111l1l11);
      Preconditions.checkNotNullExpressionValue(found, decodeString(new byte[]{}, new byte[]{}));
      this.equalsButton = (TextView)found;
      // Wiring happens only after all fields are bound. Otherwise the uninitialised-property
      // checks in setupButtons would throw.
      this.setupButtons();
      return root;
   }

   @Override
   public void onResume() {
      super.onResume();
      decodeString(new byte[]{}, new byte[]{});
      decodeString(new byte[]{}, new byte[]{});
   }

   /**
    * Attaches the click behaviour: clear, backspace, the four operator buttons and equals each get
    * a lambda into their static handler, and all ten digit buttons share this fragment as
    * listener.
    */
   private final void setupButtons() {
      TextView field = this.clearButton;
      TextView button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(clicked -> onClearButtonClick(this, clicked));
      ImageView imageField = this.backspaceButton;
      ImageView imageButton = imageField;
      if (imageField == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         imageButton = null;
      }

      imageButton.setOnClickListener(clicked -> onBackspaceButtonClick(this, clicked));
      field = this.operatorButtonThree;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(clicked -> onOperatorThreeButtonClick(this, clicked));
      field = this.operatorButtonOne;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(clicked -> onOperatorOneButtonClick(this, clicked));
      field = this.operatorButtonTwo;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(clicked -> onOperatorTwoButtonClick(this, clicked));
      field = this.operatorButtonFour;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(clicked -> onOperatorFourButtonClick(this, clicked));
      field = this.equalsButton;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(clicked -> onEqualsButtonClick(this, clicked));
      field = this.digitButton1;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      // Routes through onClick to onDigitClicked, so a view registered this way must be a TextView
      // whose label parses as a number.
      button.setOnClickListener(this);
      field = this.digitButton2;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton3;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton4;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton5;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton6;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton7;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton8;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton9;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
      field = this.digitButton10;
      button = field;
      if (field == null) {
         Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
         button = null;
      }

      button.setOnClickListener(this);
   }

   /**
    * Records the tapped button's label text as the operator string. The label must therefore match
    * one of the strings that evaluate and applyOperator compare against, or the operator is
    * ignored during evaluation.
    */
   private final void appendOperator(View view) {
      Preconditions.checkNotNull(view, decodeString(new byte[]{}, new byte[]{}));
      TextView textView = (TextView)view;
      // Consecutive operator taps are not merged, so two taps add two operators and the list can
      // get ahead of the numbers.
      this.operators.add(textView.getText().toString());
      // The next digit starts a new number, and currentInput is handed to
      // ExpressionStorage.saveInput as the previous number ends.
      this.startNewNumber = true;
      ExpressionStorage.saveInput(this.currentInput);
      this.updateExpressionText();
   }

   /**
    * Appends one tapped digit to the expression. It either opens a new entry in numbers or
    * replaces the last entry with a value parsed from all of currentInput.
    */
   private final void onDigitClicked(View view) {
      Preconditions.checkNotNull(view, decodeString(new byte[]{}, new byte[]{}));
      TextView textView = (TextView)view;
      this.currentInput.append(textView.getText());
      if (this.startNewNumber) {
         // The first digit of a number is parsed on its own, because the BigInteger is built from
         // the label and not from currentInput.
         this.numbers.add(new BigInteger(textView.getText().toString()));
         this.startNewNumber = false;
      } else {
         List<BigInteger> numberList = this.numbers;
         int lastIndex = numberList.size() - 1;
         String input = this.currentInput.toString();
         Preconditions.checkNotNullExpressionValue(input, decodeString(new byte[]{}, new byte[]{}));
         // Re-parses the whole buffer rather than multiplying by ten, so the entry always equals
         // the typed digits. For example, a buffer of "12" followed by "3" sets the entry to 123.
         numberList.set(lastIndex, new BigInteger(input));
      }

      this.updateExpressionText();
      long now = System.currentTimeMillis();
      // Re-evaluates at most once per debounce interval while digits are typed.
      if (now - this.lastClickTime > this.debounceMs) {
         this.evaluate();
         // The interval is measured from the last evaluation, not the last tap. With taps every
         // 150 ms, evaluation runs at 0 and 300 but not at 150, so the result line can lag until
         // the next evaluating tap or equals.
         this.lastClickTime = now;
      }

   }

   @Override
   public void onClick(@Nullable View view) {
      // A null view throws here. Every view registered with this listener is a digit button, so
      // each call is treated as a digit tap.
      Preconditions.checkNotNull(view);
      this.onDigitClicked(view);
   }

   /**
    * Static factory holder. The public constructor takes an ignored marker argument and delegates
    * to the private one.
    */
   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      @NonNull
      public final CalculatorFragment create() {
         return new CalculatorFragment();
      }
   }
}
