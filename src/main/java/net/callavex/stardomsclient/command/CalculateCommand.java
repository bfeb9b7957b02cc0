/*
 * Evaluates an arithmetic expression typed after /calculate or /calc and shows the expression with
 * its result as feedback. run checks the characters, then evaluate inserts implied multiplication
 * and runs a two-stack precedence parser that calls applyOp for each reduction, and run formats
 * the double. Any exception raised along the way reaches the catch in run and is reported as the
 * one INVALID_EXPRESSION error.
 */
package net.callavex.stardomsclient.command;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.minecraft.class_124;
import net.minecraft.class_2561;

public class CalculateCommand implements Command<FabricClientCommandSource> {
    private static final SimpleCommandExceptionType INVALID_EXPRESSION =
            new SimpleCommandExceptionType(class_2561.method_43470("Invalid mathematical expression"));

    /**
     * Both roots get identical trees; greedyString makes the whole rest of the line the
     * expression, so inner spaces are kept here and stripped later by evaluate.
     */
    public static void register(CommandDispatcher<FabricClientCommandSource> dispatcher) {
        dispatcher.register(ClientCommandManager.literal("calculate")
                .then(ClientCommandManager.argument("expression", StringArgumentType.greedyString())
                        .executes(new CalculateCommand())));

        // Add an alias
        dispatcher.register(ClientCommandManager.literal("calc")
                .then(ClientCommandManager.argument("expression", StringArgumentType.greedyString())
                        .executes(new CalculateCommand())));
    }

    @Override
    public int run(CommandContext<FabricClientCommandSource> context) throws CommandSyntaxException {
        String expression = StringArgumentType.getString(context, "expression");

        try {
            // Validate input
            if (!expression.matches("^[0-9+\\-*/.()^% ]+$")) {
                throw INVALID_EXPRESSION.create();
            }

            // Evaluate the expression
            double result = evaluate(expression);

            // Format result
            String formattedResult;
            // A result with no fractional part prints without decimals, so 6.0 shows as 6;
            // otherwise it is rounded to two places and trailing zeros are cut, so 2.50 becomes
            // 2.5 and 1/3 shows 0.33.
            if (result == (long) result) {
                formattedResult = String.format("%d", (long) result);
            } else {
                formattedResult = String.format(Locale.ROOT, "%.2f", result);
                // Remove trailing zeros
                formattedResult = formattedResult.replaceAll("0*$", "").replaceAll("\\.$", "");
            }

            // Display the result with formatting
            context.getSource().sendFeedback(
                    class_2561.method_43470(expression + " = ")
                            .method_27692(class_124.field_1080)
                            .method_10852(class_2561.method_43470(formattedResult).method_27692(class_124.field_1060))
            );

            return 1;
        } catch (Exception e) {
            throw INVALID_EXPRESSION.create();
        }
    }

    private double evaluate(String expression) {
        // Clean the expression
        expression = expression.replaceAll("\\s+", "");

        // Handle implicit multiplication
        expression = expression.replaceAll("(\\d)\\(", "$1*(");
        expression = expression.replaceAll("\\)\\(", ")*(");
        expression = expression.replaceAll("\\)(\\d)", ")*$1");

        // Evaluate with a number stack and an operator stack, honouring operator precedence
        Deque<Double> numbers = new ArrayDeque<>();
        Deque<Character> operators = new ArrayDeque<>();

        // Map to track operator precedence
        Map<Character, Integer> precedence = new HashMap<>();
        precedence.put('+', 1); // Lowest
        precedence.put('-', 1);
        precedence.put('*', 2); // Medium
        precedence.put('/', 2);
        precedence.put('%', 2);
        precedence.put('^', 3); // Highest

        int i = 0;
        // True at the start and after '(' or an operator, so a '-' there begins a negative literal
        // instead of a subtraction: in 2*-3 the -3 is read as one number.
        boolean expectingOperand = true; // Track if we're expecting a number

        while (i < expression.length()) {
            char c = expression.charAt(i);

            // Handle potential number or negative number
            if (Character.isDigit(c) || (c == '-' && expectingOperand) || c == '.') {
                StringBuilder numStr = new StringBuilder();

                // Handle negative sign at the beginning of a number
                if (c == '-') {
                    numStr.append('-');
                    i++;
                }

                // Continue reading the number (digits and decimal points)
                while (i < expression.length() &&
                        (Character.isDigit(expression.charAt(i)) || expression.charAt(i) == '.')) {
                    numStr.append(expression.charAt(i));
                    i++;
                }

                try {
                    // parseDouble rejects runs such as 1.2.3 or a lone '-', which end up as an
                    // invalid expression.
                    double num = Double.parseDouble(numStr.toString());
                    numbers.push(num);
                    expectingOperand = false;
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Invalid number format");
                }
            }
            // Handle opening parenthesis
            else if (c == '(') {
                operators.push(c);
                i++;
                expectingOperand = true;
            }
            // Handle closing parenthesis
            else if (c == ')') {
                // Calculate everything until opening parenthesis
                while (operators.peek() != '(') {
                    // Java evaluates arguments left to right, so the first pop is the right
                    // operand and the second the left: for 8-3 the pops give b=3, a=8.
                    numbers.push(applyOp(operators.pop(), numbers.pop(), numbers.pop()));
                }
                operators.pop(); // Remove the '('
                i++;
                expectingOperand = false;
            }
            // Handle operators
            else {
                // Pops stacked operators of equal or higher precedence before pushing c, so 8-3-2
                // gives 3. For '^' the bar is raised by one, so an earlier '^' stays and 2^3^2
                // evaluates as 2^9 = 512.
                while (!operators.isEmpty() && operators.peek() != '(' &&
                        precedence.getOrDefault(operators.peek(), 0) >= precedence.getOrDefault(c, 0) + (c == '^' ? 1 : 0)) { // '^' is right-associative
                    numbers.push(applyOp(operators.pop(), numbers.pop(), numbers.pop()));
                }
                operators.push(c);
                i++;
                expectingOperand = true;
            }
        }

        // Apply remaining operators
        while (!operators.isEmpty()) {
            numbers.push(applyOp(operators.pop(), numbers.pop(), numbers.pop()));
        }

        // Return final result
        return numbers.pop();
    }

    /**
     * Parameters are ordered to match the pops: b is the right operand, a the left. The input
     * check in run leaves only the six handled operators to reach this switch.
     */
    private double applyOp(char op, double b, double a) {
        switch (op) {
            case '+': return a + b;
            case '-': return a - b;
            case '*': return a * b;
            case '/':
                // Division by zero throws instead of returning infinity, so run reports it as an
                // invalid expression.
                if (b == 0) throw new ArithmeticException("Division by zero");
                return a / b;
            case '%': return a % b;
            case '^': return Math.pow(a, b);
        }
        return 0;
    }
}
