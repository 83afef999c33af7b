/*
 * Price display that splits an amount into currency symbol, integer part, decimal separator and
 * decimal digits, each in its own text view, with an optional strike-through image. XML attributes
 * set the colour, size and font of the integer group and of the decimal group. They also set
 * whether the currency and a zero decimal part are shown. setPrice does the split: the integer
 * part is truncated toward zero, and the decimal digits are the absolute fraction cut to the
 * currency's number of decimals and zero-padded to that width.
 */
package com.torvifen.fenlevia.self.commons.ui.view;

import com.torvifen.fenlevia.self.commons.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;
import app.res.ResourceIds;
import app.res.ResourceIds2;

import com.google.common.base.Strings;
import com.torvifen.fenlevia.bl.service.entity.Currency;

import fonts.FontLoader;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class PriceView extends FrameLayout {

    public TextView currencyText;
    public TextView integerText;
    public TextView decimalText;
    public TextView dotText;
    public ImageView strikeImage;

    /**
     * Both flags come from XML and default to true. In the layout editor the attributes are
     * skipped, so the flags stay false there.
     */
    public boolean showAlwaysCurrency;
    public boolean showAlwaysDecimal;

    public PriceView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    public PriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(ResourceIds2.view_price, this, true);

        currencyText = view.findViewById(ResourceIds.txtCurrency);
        integerText = view.findViewById(ResourceIds.txtInteger);
        decimalText = view.findViewById(ResourceIds.txtDecimal);
        dotText = view.findViewById(ResourceIds.txtDot);
        strikeImage = view.findViewById(ResourceIds.imgStrike);

        // The layout editor preview stops here, so it shows the inflated layout without the
        // attribute styling.
        if (isInEditMode()) {
            return;
        }

        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PriceView, 0,0);

        int decimalTextColor = arr.getColor(R.styleable.PriceView_decimal_text_color, ContextCompat.getColor(context, android.R.color.primary_text_dark));
        int integerTextColor = arr.getColor(R.styleable.PriceView_integer_text_color, ContextCompat.getColor(context, android.R.color.primary_text_dark));
        // Sizes are read in pixels with a 20 px fallback and applied as pixel sizes below, so no
        // density scaling is added.
        float decimalTextSize = arr.getDimensionPixelSize(R.styleable.PriceView_decimal_text_size, 20);
        float integerTextSize = arr.getDimensionPixelSize(R.styleable.PriceView_integer_text_size, 20);
        Typeface decimalFont = FontLoader.loadFont(arr.getResourceId(R.styleable.PriceView_decimal_font_family, 0), context);
        Typeface integerFont = FontLoader.loadFont(arr.getResourceId(R.styleable.PriceView_integer_font_family, 0), context);
        showAlwaysCurrency = arr.getBoolean(R.styleable.PriceView_show_always_currency, true);
        showAlwaysDecimal = arr.getBoolean(R.styleable.PriceView_show_always_decimal, true);

        arr.recycle();

        // The currency symbol is styled like the integer part, and the separator like the decimal
        // digits.
        currencyText.setTypeface(integerFont);
        currencyText.setTextColor(integerTextColor);
        currencyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, integerTextSize);

        integerText.setTypeface(integerFont);
        integerText.setTextColor(integerTextColor);
        integerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, integerTextSize);

        decimalText.setTypeface(decimalFont);
        decimalText.setTextColor(decimalTextColor);
        decimalText.setTextSize(TypedValue.COMPLEX_UNIT_PX, decimalTextSize);

        dotText.setTypeface(decimalFont);
        dotText.setTextColor(decimalTextColor);
        dotText.setTextSize(TypedValue.COMPLEX_UNIT_PX, decimalTextSize);

        // The strike image starts hidden.
        setStrike(false);
    }

    public final void setPrice(Currency currency, @Nullable BigDecimal price) {
        // A null price shows just a dash. The next call with a price makes the hidden parts
        // visible again, because every branch below sets their visibility.
        if (price == null) {
            dotText.setVisibility(GONE);
            decimalText.setVisibility(GONE);
            currencyText.setVisibility(GONE);
            integerText.setText("-");
            return;
        }

        if (showAlwaysCurrency) {
            currencyText.setVisibility(View.VISIBLE);
            // The symbol is looked up by ISO code through java.util.Currency, which throws for a
            // code it does not know. The symbol text depends on the default locale.
            currencyText.setText(java.util.Currency.getInstance(currency.getCode()).getSymbol());
        } else {
            currencyText.setVisibility(View.GONE);
        }
        // remainder keeps the sign, and the cut-off digits are dropped rather than rounded. For
        // -3.456 with 2 decimals the remainder is -0.456, which is moved right to -45.6, made
        // positive and truncated to 45.
        final BigDecimal remainder = price.remainder(BigDecimal.ONE);
        final BigInteger decimalValue = remainder.movePointRight(currency.getNumberOfDecimals()).abs().toBigInteger();
        // With showAlwaysDecimal off, 12.00 shows only 12; with it on, 12.00 shows 12, the
        // separator and 00.
        if (decimalValue.equals(BigInteger.ZERO) && !showAlwaysDecimal) {
            decimalText.setVisibility(GONE);
            dotText.setVisibility(GONE);
        } else {
            decimalText.setVisibility(VISIBLE);
            dotText.setVisibility(VISIBLE);
            DecimalFormatSymbols formatSymbols = new DecimalFormatSymbols();
            // The separator comes from the default locale's symbols, not from the currency.
            dotText.setText(String.valueOf(formatSymbols.getDecimalSeparator()));

            // Pattern made of one "0" per decimal digit of the currency
            int numberOfDecimals = currency.getNumberOfDecimals();
            int copied = 1;
            String pattern;
            // The zeros are filled by copying the array into itself, doubling the copied prefix
            // each round. For 3 decimals, one zero becomes two, then the last one is copied to
            // give 000.
            if (numberOfDecimals > 1) {
                long size = (long) 1 * numberOfDecimals;
                int length = (int) size;
                if (length != size) {
                    String message = new StringBuilder(51).append("Required array size too large: ").append(size).toString();
                    throw new ArrayIndexOutOfBoundsException(message);
                }
                char[] chars = new char[length];
                "0".getChars(0, 1, chars, 0);
                int remaining;
                while (true) {
                    remaining = length - copied;
                    if (copied >= remaining) {
                        break;
                    }
                    System.arraycopy(chars, 0, chars, copied, copied);
                    copied <<= 1;
                }
                System.arraycopy(chars, 0, chars, copied, remaining);
                pattern = new String(chars);
            } else {
                // A negative count is rejected, and zero or one decimals get their pattern
                // directly.
                if (numberOfDecimals < 0) {
                    String message = Strings.lenientFormat("invalid count: %s", numberOfDecimals);
                    throw new IllegalArgumentException(message);
                }
                pattern = numberOfDecimals == 0 ? "" : "0";
            }
            DecimalFormat format = new DecimalFormat(pattern);
            // The pattern pads to the currency's digit count, so 3.05 with pattern 00 gives
            // decimal value 5 printed as 05.
            format.setRoundingMode(RoundingMode.DOWN);

            decimalText.setText(format.format(decimalValue));
        }
        DecimalFormat integralFormat = new DecimalFormat("0");
        // The decimal digits carry no sign, so for a value between -1 and 0 the minus must sit on
        // the integer part. Here it is written as -0 directly, so -0.45 displays -0, the separator
        // and 45.
        if (price.compareTo(BigDecimal.ZERO) < 0 && price.compareTo(new BigDecimal("-1")) > 0) {
            // Negative price is between 0 and -1 (between -1 excluded and 0 excluded)
            integerText.setText("-0");
        } else {
            // DOWN truncates toward zero: 12.99 shows 12, and -3.45 shows -3 with 45 as its
            // decimal digits.
            integralFormat.setRoundingMode(RoundingMode.DOWN);
            integerText.setText(integralFormat.format(price));
        }
    }

    /**
     * The Boolean is unboxed, so null is not accepted.
     */
    public void setStrike(@NonNull Boolean strike) {
        if (strike) {
            strikeImage.setVisibility(View.VISIBLE);
        } else {
            strikeImage.setVisibility(GONE);
        }
    }

    /**
     * A single colour list replaces both the integer and the decimal colours read from XML.
     */
    public void setTextColor(ColorStateList colorStateList) {
        currencyText.setTextColor(colorStateList);
        integerText.setTextColor(colorStateList);
        decimalText.setTextColor(colorStateList);
        dotText.setTextColor(colorStateList);
    }
}
