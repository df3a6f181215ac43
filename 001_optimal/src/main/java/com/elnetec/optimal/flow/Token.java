package com.elnetec.optimal.flow;

public class Token implements Comparable {
    /**
     * holds the token's value as a String
     */
    private String value;

    private static Category cat = Category.getInstance(Token.class.getName());


    /**
     * Public Constructor. The parameter value must be not null. An assignment of null to Object
     * value must throw a NullPointerException
     */
    public Token( String value ) {
        // Rejecting null here keeps value non-null, which compareTo, equals and hashCode depend
        // on.
        if ( value == null ) {
            throw( new NullPointerException() );
        }
        cat.debug("Token: '" + value + "'");
        this.value = value;
    } // Constructor( String value )

    /**
     * compares this object with the specified object for order. Returns a negative integer, zero, or a positive integer as
     * this object is less than, equal to, or greater than the specified object.
     * @param o the Token to be compared
     * @return a negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the
     * specified object
     * @throws ClassCastException  if the specified object's type prevents it from being compared to this Object
     */
    public int compareTo( Object o ) {
        // A null argument also fails this test, so it raises ClassCastException rather than
        // NullPointerException.
        if ( ! ( o instanceof String || o instanceof Token ) ) {
            throw( new ClassCastException() );
        }
        // Ordering ignores case, so "abc" and "ABC" compare as zero, in line with equals.
        return( value.compareToIgnoreCase( o.toString() ) );
    } // compareTo


    /**
     * indicates whether some other object is &quot;equal to&quot; this one.
     * @param obj the reference object with which to compare.
     * @return true, if this object is the same as the obj argument; false otherwise
     */
    public boolean equals( Object obj ) {
        if ( ! ( obj instanceof String || obj instanceof Token ) ) {
            return( false );
        }
        boolean result = value.equalsIgnoreCase( obj.toString() );
        return( result );
    } // equals()


    /**
     * returns a hash code consistent with the case-insensitive equals().
     * @return a hash code value for this Token
     */
    public int hashCode() {
        int h = 0;
        for ( int i = 0; i < value.length(); i++ ) {
            // Folding each char through upper then lower case matches how equalsIgnoreCase
            // compares chars, so Tokens equal ignoring case, such as "Ab" and "aB", get the same
            // hash.
            h = 31 * h + Character.toLowerCase( Character.toUpperCase( value.charAt( i ) ) );
        }
        return( h );
    } // hashCode()


    /**
     * @param s contains the token's value
     * @return a new Token holding the given value
     */
    public static Object fromUniface( String s ) {
        // A null s throws NullPointerException from the constructor.
        return( new Token( s ) );
    } // fromUniface


    /**
     * @return this Token's value as a Java String
     */
    public String getValue() {
        return( value );
    } // getValue


    /**
     * Converts the token value as a String
     * @return  a String representation of the token's value
     */
    public String toString() {
        return( value );
    } // toString

} // class Token
