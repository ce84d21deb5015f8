/*
 * Static holder whose initializer runs once at class load and wraps the SheetLambdaContent
 * singleton into sheetLambda with a fixed key and false.
 */
package app.checkout;

import compose.lambda.ComposableLambda;

public abstract class PaymentSheetLambdas {
    public static final ComposableLambda sheetLambda;

    static {
        SheetLambdaContent content = SheetLambdaContent.INSTANCE;
        sheetLambda = new ComposableLambda(false, 1674833914, content);
        PaymentSheetContent paymentSheetContent = PaymentSheetContent.INSTANCE;
        new ComposableLambda(false, 1790376536, paymentSheetContent);
    }
}
