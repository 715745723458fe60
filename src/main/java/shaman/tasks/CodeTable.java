/*
 * Builds a HashMap from decoded text keys to integer codes. A static initializer first fills an
 * int table, then a string table whose entries come from one of three decoders: DES decryption
 * keyed by a shortened digest, cipher decryption keyed by a full digest, or Base64 followed by a
 * repeating-key XOR. Each new CodeTable then puts a fixed set of string-to-code pairs, finding
 * both keys and values by positions taken from the int table. The int table must exist before any
 * string is decoded, since the decoders and the string positions both read it.
 */
package shaman.tasks;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Once built, a CodeTable is an ordinary mutable HashMap, so callers may read, add or overwrite
 * entries after the constructor's pairs are in place.
 */
class CodeTable
  extends HashMap<String, Integer> {
  /**
   * Shared by every instance and filled once by initStrings; a decoder that fails leaves its slot
   * null.
   */
  private static String[] decodedStrings;
  /**
   * Read by the constructor, by initStrings for its array size and slot positions, and by the
   * decoders for cipher mode, key length and start index.
   */
  private static int[] constants;
  
  static
  {
    // Must run first: initStrings sizes its array with constants[47], and every decoder reads this
    // table.
    initConstants();
    initStrings();
  }
  
  CodeTable()
  {
    // Keys come from decodedStrings and values from constants, both looked up by position. Four
    // keys here share constants[1], and later groups share constants[6], constants[23] and
    // constants[37]. HashMap accepts one null key, so a null decoded key is still stored, and an
    // equal later key replaces the earlier value.
    put(decodedStrings[constants[0]], constants[1]);
    put(decodedStrings[constants[2]], constants[1]);
    put(decodedStrings[constants[3]], constants[1]);
    put(decodedStrings[constants[4]], constants[1]);
    put(decodedStrings[constants[5]], constants[6]);
    put(decodedStrings[constants[7]], constants[6]);
    put(decodedStrings[constants[8]], constants[6]);
    put(decodedStrings[constants[9]], constants[2]);
    put(decodedStrings[constants[10]], constants[11]);
    put(decodedStrings[constants[12]], constants[13]);
    put(decodedStrings[constants[14]], constants[15]);
    put(decodedStrings[constants[16]], constants[17]);
    put(decodedStrings[constants[18]], constants[19]);
    put(decodedStrings[constants[20]], constants[21]);
    put(decodedStrings[constants[22]], constants[23]);
    put(decodedStrings[constants[24]], constants[23]);
    put(decodedStrings[constants[25]], constants[23]);
    put(decodedStrings[constants[26]], constants[23]);
    put(decodedStrings[constants[27]], constants[23]);
    put(decodedStrings[constants[28]], constants[29]);
    put(decodedStrings[constants[30]], constants[31]);
    put(decodedStrings[constants[32]], constants[33]);
    put(decodedStrings[constants[34]], constants[35]);
    put(decodedStrings[constants[36]], constants[37]);
    put(decodedStrings[constants[38]], constants[37]);
    put(decodedStrings[constants[39]], constants[40]);
    put(decodedStrings[constants[41]], constants[42]);
    put(decodedStrings[constants[43]], constants[44]);
    put(decodedStrings[constants[45]], constants[46]);
  }
  
  // Decrypts a Base64 DES payload with a key derived from the digest of the given key text.
  private static String decryptDes(String encoded, String key)
  {
    try
    {
      // Arrays.copyOf cuts or zero-pads the digest to constants[10] bytes before it becomes the
      // key.
      SecretKeySpec keySpec = new SecretKeySpec(
        Arrays.copyOf(MessageDigest.getInstance("")
        .digest(key.getBytes(StandardCharsets.UTF_8)), constants[10]), "DES");
      
      Cipher cipher = Cipher.getInstance("DES");
      // constants[3] is 2, the length of a two-space string, which Cipher defines as DECRYPT_MODE.
      cipher.init(constants[3], keySpec);
      // The payload is Base64-decoded, decrypted in one doFinal call, and the plain bytes are read
      // as UTF-8.
      return new String(cipher.doFinal(Base64.getDecoder()
        .decode(encoded.getBytes(StandardCharsets.UTF_8))), 
        StandardCharsets.UTF_8);
    }
    catch (Exception e)
    {
      // Any failure, from algorithm lookup to bad padding, is printed and then falls through to
      // return null.
      e.printStackTrace();
    }
    return null;
  }
  
  // Fills the table of obfuscated integer constants used for indices and values.
  private static void initConstants()
  {
    constants = new int[48];
    constants[0] = ((0x29 ^ 0x1b ^ (0x9 ^ 0x27)) & (0x79 ^ 0x4F ^ (0x3A ^ 0x10) ^ -" ".length()));
    constants[1] = (~0 & 0x7fffffff);
    // constants[2], constants[3] and constants[4] are the lengths of one-, two- and three-space
    // strings, that is 1, 2 and 3.
    constants[2] = " ".length();
    constants[3] = "  ".length();
    constants[4] = "   ".length();
    constants[5] = (0x11 ^ 0x46 ^ (0xC3 ^ 0x90));
    constants[6] = (-" ".length() & (~1 & 0x7fffffff));
    constants[7] = (0x88 ^ 0x8D);
    constants[8] = (0x85 ^ 0xA5 ^ (0x44 ^ 0x62));
    constants[9] = (0x72 ^ 0x46 ^ (0x62 ^ 0x51));
    constants[10] = (0x92 ^ 0x9A);
    constants[11] = (~0x2302 & 0x1eff2);
    
    constants[12] = (0xAF ^ 0xA6);
    constants[13] = (-(~0x3c & 0x757e) & (~6 & 0x1f7ff));
    
    constants[14] = (64 + 66 - 97 + 169 ^ 68 + 71 - 77 + 130);
    constants[15] = (~0x180 & 0x9897ff);
    
    constants[16] = (" ".length() ^ (0x6f ^ 0x65));
    
    constants[17] = (-(~0x458 & 0x2d5a) & (~0x4000 & 0x98ff7f));
    
    constants[18] = (0x1B ^ 0x22 ^ (0x3D ^ 0x8));
    constants[19] = (-(~0x176 & 0x69f7) & (~0 & 0x98fefd));
    
    constants[20] = (0x80 ^ 0xB4 ^ (0xA1 ^ 0x98));
    constants[21] = (~0x183 & 0x9897ff);
    constants[22] = (0x7F ^ 0x44 ^ (0x38 ^ 0xD));
    constants[23] = (-(~0x134 & 0x3177) & (~0x401c & 0x1f6fe));
    
    constants[24] = (0xA2 ^ 0xAD);
    constants[25] = (2 + 11 - -137 + 60 ^ 44 + 111 - 139 + 178);
    constants[26] = (0x80 ^ 0xB8 ^ (0xEF ^ 0xC6));
    constants[27] = (0x5 ^ 0x17);
    constants[28] = (0x27 ^ 0x34);
    constants[29] = (~0x1621 & 0x1df29);
    
    constants[30] = (0x6B ^ 0x7F);
    constants[31] = (~0x16 & 0x17afe);
    
    constants[32] = (0x1C ^ 0x2D ^ (0x1F ^ 0x3B));
    constants[33] = (~0x8a1 & 0x17fa1);
    constants[34] = (48 + 128 - 168 + 143 ^ 103 + 58 - 36 + 4);
    constants[35] = (~0x10cd & 0x17ffd);
    
    constants[36] = (166 + 35 - 42 + 32 ^ 36 + 33 - -80 + 19);
    constants[37] = (~0x14 & 0x16b5c);
    constants[38] = (" ".length() ^ (0x2D ^ 0x34));
    constants[39] = (0x6F ^ 0x1B ^ (0xF8 ^ 0x95));
    constants[40] = (~0x600c & 0x7f4c);
    
    constants[41] = (0x89 ^ 0x93);
    constants[42] = (-(~0x1098 & 0x789f) & (~0x1410 & 0x7ffe));
    
    constants[43] = (103 + 189 - 147 + 46 ^ 106 + 35 - 37 + 60);
    constants[44] = (~0x3005 & 0x34b5);
    
    constants[45] = (0x2 ^ 0x58 ^ (0xCB ^ 0x8D));
    constants[46] = (-(~0x2280 & 0x6adc) & (~0x84 & 0x4bff));
    
    constants[47] = (0x19 ^ 0x4);
  }
  
  /**
   * A plain less-than test, used as the loop condition in xorDecode.
   */
  private static boolean isLessThan(int left, int right)
  {
    return left < right;
  }
  
  // Base64-decodes the text, then XORs each char with the repeating key.
  private static String xorDecode(String encoded, String key) {
    // The input is Base64-decoded and read as UTF-8 before the XOR, so the key acts on chars, not
    // on raw bytes.
    encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyChars = key.toCharArray();
    // keyIndex and index both start at constants[0] and rise together. A key with no chars makes
    // the modulo below throw ArithmeticException as soon as there is a char to decode.
    int keyIndex = constants[0];
    char[] chars = encoded.toCharArray();
    int length = chars.length;
    int index = constants[0];
    while (isLessThan(index, length))
    {
      char c = chars[index];
      // Each output char is the input char XOR the key char at keyIndex % keyChars.length; with a
      // three-char key, keyIndex 3 maps back to key char 0 and keyIndex 4 to key char 1.
      builder.append((char)(c ^ keyChars[(keyIndex % keyChars.length)]));
      
      keyIndex++;index++;
    }
    return String.valueOf(builder);
  }
  private static void initStrings() {
    // The array has constants[47] slots. Each call below fills the slot named by a constants
    // index, and the constructor reads those same indices.
    decodedStrings = new String[constants[47]];
    decodedStrings[constants[0]] = decryptDes("", "");
    decodedStrings[constants[2]] = decryptWithKey("", "");
    decodedStrings[constants[3]] = decryptWithKey("", "");
    decodedStrings[constants[4]] = decryptDes("", "");
    decodedStrings[constants[5]] = decryptDes("", "");
    decodedStrings[constants[7]] = decryptDes("", "");
    decodedStrings[constants[8]] = decryptWithKey("", "");
    decodedStrings[constants[9]] = decryptWithKey("", "");
    decodedStrings[constants[10]] = xorDecode("", "");
    decodedStrings[constants[12]] = xorDecode("", "");
    decodedStrings[constants[14]] = decryptDes("", "");
    decodedStrings[constants[16]] = decryptDes("", "");
    decodedStrings[constants[18]] = decryptDes("", "");
    decodedStrings[constants[20]] = decryptWithKey("", "");
    decodedStrings[constants[22]] = decryptWithKey("", "");
    decodedStrings[constants[24]] = decryptWithKey("", "");
    decodedStrings[constants[25]] = decryptWithKey("", "");
    decodedStrings[constants[26]] = decryptDes("", "");
    decodedStrings[constants[27]] = decryptWithKey("", "");
    decodedStrings[constants[28]] = decryptDes("", "");
    decodedStrings[constants[30]] = xorDecode("", "");
    decodedStrings[constants[32]] = decryptWithKey("", "");
    decodedStrings[constants[34]] = xorDecode("", "");
    decodedStrings[constants[36]] = xorDecode("", "");
    decodedStrings[constants[38]] = decryptWithKey("", "");
    decodedStrings[constants[39]] = xorDecode("", "");
    decodedStrings[constants[41]] = decryptDes("", "");
    decodedStrings[constants[43]] = xorDecode("", "");
    decodedStrings[constants[45]] = xorDecode("", "");
  }
  
  // Decrypts a Base64 payload with a key taken directly from the digest of the given key text.
  private static String decryptWithKey(String encoded, String key)
  {
    try
    {
      // Unlike decryptDes, this uses the whole digest as key bytes, so the key length is whatever
      // the digest yields.
      SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
        .digest(key.getBytes(StandardCharsets.UTF_8)), "");
      Cipher cipher = Cipher.getInstance("");
      // Uses the same decrypt mode, constants[3], as decryptDes.
      cipher.init(constants[3], keySpec);
      return new String(cipher.doFinal(Base64.getDecoder()
        .decode(encoded.getBytes(StandardCharsets.UTF_8))), 
        StandardCharsets.UTF_8);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    // Reached only after an exception; initStrings stores the null as it is.
    return null;
  }
}
