/*
 * Defines a tree of ASN.1 object identifiers as constants. It starts from the root arc
 * 2.16.840.1.101.3.4 and derives every other value by appending one arc with branch. Three
 * sub-arcs hang off the root: .2 with children 1 to 16, .1 with children 1–8, 21–28 and 41–48, and
 * .3 with children 1 to 16. nistSigAlgorithms is not a new identifier but a second name for the
 * same object as nistSignatureAlgorithms.
 */
package app.oid;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface ObjectIdentifiers {

    /**
     * Every field here is implicitly public, static and final, and the initializers run top to
     * bottom. Each parent must therefore be declared before any child that branches from it, since
     * a child placed above its parent is an illegal forward reference and will not compile. For
     * example, hashAlgorithm3 is nistAlgorithms plus arc 2 plus arc 3, giving
     * 2.16.840.1.101.3.4.2.3, and aes22 gives 2.16.840.1.101.3.4.1.22.
     */
    ASN1ObjectIdentifier

    nistAlgorithms = new ASN1ObjectIdentifier("2.16.840.1.101.3.4"),

    nistHashAlgorithms = nistAlgorithms.branch("2"),
    hashAlgorithm1 = nistHashAlgorithms.branch("1"),
    hashAlgorithm2 = nistHashAlgorithms.branch("2"),
    hashAlgorithm3 = nistHashAlgorithms.branch("3"),
    hashAlgorithm4 = nistHashAlgorithms.branch("4"),
    hashAlgorithm5 = nistHashAlgorithms.branch("5"),
    hashAlgorithm6 = nistHashAlgorithms.branch("6"),
    hashAlgorithm7 = nistHashAlgorithms.branch("7"),
    hashAlgorithm8 = nistHashAlgorithms.branch("8"),
    hashAlgorithm9 = nistHashAlgorithms.branch("9"),
    hashAlgorithm10 = nistHashAlgorithms.branch("10"),
    hashAlgorithm11 = nistHashAlgorithms.branch("11"),
    hashAlgorithm12 = nistHashAlgorithms.branch("12"),
    hashAlgorithm13 = nistHashAlgorithms.branch("13"),
    hashAlgorithm14 = nistHashAlgorithms.branch("14"),
    hashAlgorithm15 = nistHashAlgorithms.branch("15"),
    hashAlgorithm16 = nistHashAlgorithms.branch("16"),

    nistAesAlgorithms = nistAlgorithms.branch("1"),
    aes1 = nistAesAlgorithms.branch("1"),
    aes2 = nistAesAlgorithms.branch("2"),
    aes3 = nistAesAlgorithms.branch("3"),
    aes4 = nistAesAlgorithms.branch("4"),
    aes5 = nistAesAlgorithms.branch("5"),
    aes6 = nistAesAlgorithms.branch("6"),
    aes7 = nistAesAlgorithms.branch("7"),
    aes8 = nistAesAlgorithms.branch("8"),
    aes21 = nistAesAlgorithms.branch("21"),
    aes22 = nistAesAlgorithms.branch("22"),
    aes23 = nistAesAlgorithms.branch("23"),
    aes24 = nistAesAlgorithms.branch("24"),
    aes25 = nistAesAlgorithms.branch("25"),
    aes26 = nistAesAlgorithms.branch("26"),
    aes27 = nistAesAlgorithms.branch("27"),
    aes28 = nistAesAlgorithms.branch("28"),
    aes41 = nistAesAlgorithms.branch("41"),
    aes42 = nistAesAlgorithms.branch("42"),
    aes43 = nistAesAlgorithms.branch("43"),
    aes44 = nistAesAlgorithms.branch("44"),
    aes45 = nistAesAlgorithms.branch("45"),
    aes46 = nistAesAlgorithms.branch("46"),
    aes47 = nistAesAlgorithms.branch("47"),
    aes48 = nistAesAlgorithms.branch("48"),

    nistSignatureAlgorithms = nistAlgorithms.branch("3"),
    nistSigAlgorithms = nistSignatureAlgorithms,
    sigAlgorithm1 = nistSigAlgorithms.branch("1"),
    sigAlgorithm2 = nistSigAlgorithms.branch("2"),
    sigAlgorithm3 = nistSigAlgorithms.branch("3"),
    sigAlgorithm4 = nistSigAlgorithms.branch("4"),
    sigAlgorithm5 = nistSigAlgorithms.branch("5"),
    sigAlgorithm6 = nistSigAlgorithms.branch("6"),
    sigAlgorithm7 = nistSigAlgorithms.branch("7"),
    sigAlgorithm8 = nistSigAlgorithms.branch("8"),
    sigAlgorithm9 = nistSigAlgorithms.branch("9"),
    sigAlgorithm10 = nistSigAlgorithms.branch("10"),
    sigAlgorithm11 = nistSigAlgorithms.branch("11"),
    sigAlgorithm12 = nistSigAlgorithms.branch("12"),
    sigAlgorithm13 = nistSigAlgorithms.branch("13"),
    sigAlgorithm14 = nistSigAlgorithms.branch("14"),
    sigAlgorithm15 = nistSigAlgorithms.branch("15"),
    sigAlgorithm16 = nistSigAlgorithms.branch("16");

}
