package shaman.tasks;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import gg.normetro.pvm.SquireShamanConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.runelite.api.TileItem;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileItems;
import net.unethicalite.api.game.Prices;
import net.unethicalite.api.items.Inventory;

@Singleton
public class ShamanLoot {
    private final ShamanHelper helper;
    public static final List<String> alchItems;
    private static String[] lookupStrings;
    private static int[] constants;
    private final SquireShamanConfig config;
    private static final List<String> skipNames;
    public static final List<String> lootNames;
    private static final HashMap<String, Integer> itemValues;

    static {
        initConstants();
        initLookupStrings();
        String[] alchArray = new String[constants[2]];
        alchArray[constants[1]] = lookupStrings[constants[3]];
        alchArray[constants[0]] = lookupStrings[constants[4]];
        alchArray[constants[3]] = lookupStrings[constants[5]];
        alchArray[constants[4]] = lookupStrings[constants[6]];
        alchArray[constants[5]] = lookupStrings[constants[7]];
        alchArray[constants[6]] = lookupStrings[constants[8]];
        alchArray[constants[7]] = lookupStrings[constants[9]];
        alchArray[constants[8]] = lookupStrings[constants[10]];
        alchArray[constants[9]] = lookupStrings[constants[11]];
        alchArray[constants[10]] = lookupStrings[constants[12]];
        alchArray[constants[11]] = lookupStrings[constants[13]];
        alchArray[constants[12]] = lookupStrings[constants[2]];
        alchArray[constants[13]] = lookupStrings[constants[14]];
        alchItems = Arrays.asList(alchArray);
        String[] lootArray = new String[constants[15]];
        lootArray[constants[1]] = lookupStrings[constants[16]];
        lootArray[constants[0]] = lookupStrings[constants[17]];
        lootArray[constants[3]] = lookupStrings[constants[18]];
        lootArray[constants[4]] = lookupStrings[constants[19]];
        lootArray[constants[5]] = lookupStrings[constants[20]];
        lootArray[constants[6]] = lookupStrings[constants[21]];
        lootArray[constants[7]] = lookupStrings[constants[22]];
        lootArray[constants[8]] = lookupStrings[constants[23]];
        lootArray[constants[9]] = lookupStrings[constants[24]];
        lootArray[constants[10]] = lookupStrings[constants[25]];
        lootArray[constants[11]] = lookupStrings[constants[26]];
        lootArray[constants[12]] = lookupStrings[constants[27]];
        lootArray[constants[13]] = lookupStrings[constants[28]];
        lootArray[constants[2]] = lookupStrings[constants[29]];
        lootArray[constants[14]] = lookupStrings[constants[30]];
        lootArray[constants[16]] = lookupStrings[constants[31]];
        lootArray[constants[17]] = lookupStrings[constants[32]];
        lootArray[constants[18]] = lookupStrings[constants[33]];
        lootArray[constants[19]] = lookupStrings[constants[34]];
        lootArray[constants[20]] = lookupStrings[constants[35]];
        lootArray[constants[21]] = lookupStrings[constants[36]];
        lootArray[constants[22]] = lookupStrings[constants[37]];
        lootArray[constants[23]] = lookupStrings[constants[38]];
        lootArray[constants[24]] = lookupStrings[constants[39]];
        lootArray[constants[25]] = lookupStrings[constants[40]];
        lootArray[constants[26]] = lookupStrings[constants[41]];
        lootArray[constants[27]] = lookupStrings[constants[42]];
        lootArray[constants[28]] = lookupStrings[constants[43]];
        lootArray[constants[29]] = lookupStrings[constants[44]];
        lootArray[constants[30]] = lookupStrings[constants[45]];
        lootArray[constants[31]] = lookupStrings[constants[46]];
        lootArray[constants[32]] = lookupStrings[constants[47]];
        lootArray[constants[33]] = lookupStrings[constants[48]];
        lootArray[constants[34]] = lookupStrings[constants[49]];
        lootArray[constants[35]] = lookupStrings[constants[50]];
        lootArray[constants[36]] = lookupStrings[constants[51]];
        lootArray[constants[37]] = lookupStrings[constants[52]];
        lootArray[constants[38]] = lookupStrings[constants[53]];
        lootArray[constants[39]] = lookupStrings[constants[54]];
        lootArray[constants[40]] = lookupStrings[constants[55]];
        lootArray[constants[41]] = lookupStrings[constants[56]];
        lootArray[constants[42]] = lookupStrings[constants[57]];
        lootArray[constants[43]] = lookupStrings[constants[58]];
        lootArray[constants[44]] = lookupStrings[constants[59]];
        lootArray[constants[45]] = lookupStrings[constants[60]];
        lootArray[constants[46]] = lookupStrings[constants[61]];
        lootArray[constants[47]] = lookupStrings[constants[62]];
        lootArray[constants[48]] = lookupStrings[constants[63]];
        lootArray[constants[49]] = lookupStrings[constants[64]];
        lootArray[constants[50]] = lookupStrings[constants[65]];
        lootArray[constants[51]] = lookupStrings[constants[66]];
        lootArray[constants[52]] = lookupStrings[constants[67]];
        lootArray[constants[53]] = lookupStrings[constants[68]];
        lootArray[constants[54]] = lookupStrings[constants[69]];
        lootArray[constants[55]] = lookupStrings[constants[70]];
        lootArray[constants[56]] = lookupStrings[constants[71]];
        lootArray[constants[57]] = lookupStrings[constants[72]];
        lootArray[constants[58]] = lookupStrings[constants[73]];
        lootArray[constants[59]] = lookupStrings[constants[74]];
        lootArray[constants[60]] = lookupStrings[constants[75]];
        lootArray[constants[61]] = lookupStrings[constants[76]];
        lootArray[constants[62]] = lookupStrings[constants[77]];
        lootArray[constants[63]] = lookupStrings[constants[78]];
        lootArray[constants[64]] = lookupStrings[constants[79]];
        lootArray[constants[65]] = lookupStrings[constants[80]];
        lootArray[constants[66]] = lookupStrings[constants[81]];
        lootArray[constants[67]] = lookupStrings[constants[82]];
        lootArray[constants[68]] = lookupStrings[constants[83]];
        lootArray[constants[69]] = lookupStrings[constants[84]];
        lootArray[constants[70]] = lookupStrings[constants[85]];
        lootArray[constants[71]] = lookupStrings[constants[86]];
        lootArray[constants[72]] = lookupStrings[constants[87]];
        lootArray[constants[73]] = lookupStrings[constants[88]];
        lootArray[constants[74]] = lookupStrings[constants[89]];
        lootArray[constants[75]] = lookupStrings[constants[90]];
        lootArray[constants[76]] = lookupStrings[constants[91]];
        lootArray[constants[77]] = lookupStrings[constants[92]];
        lootArray[constants[78]] = lookupStrings[constants[93]];
        lootArray[constants[79]] = lookupStrings[constants[94]];
        lootArray[constants[80]] = lookupStrings[constants[95]];
        lootArray[constants[81]] = lookupStrings[constants[96]];
        lootArray[constants[82]] = lookupStrings[constants[97]];
        lootArray[constants[83]] = lookupStrings[constants[98]];
        lootArray[constants[84]] = lookupStrings[constants[99]];
        lootArray[constants[85]] = lookupStrings[constants[100]];
        lootArray[constants[86]] = lookupStrings[constants[101]];
        lootArray[constants[87]] = lookupStrings[constants[102]];
        lootArray[constants[88]] = lookupStrings[constants[103]];
        lootArray[constants[89]] = lookupStrings[constants[104]];
        lootArray[constants[90]] = lookupStrings[constants[105]];
        lootArray[constants[91]] = lookupStrings[constants[106]];
        lootArray[constants[92]] = lookupStrings[constants[107]];
        lootArray[constants[93]] = lookupStrings[constants[108]];
        lootArray[constants[94]] = lookupStrings[constants[109]];
        lootArray[constants[95]] = lookupStrings[constants[110]];
        lootArray[constants[96]] = lookupStrings[constants[111]];
        lootArray[constants[97]] = lookupStrings[constants[112]];
        lootArray[constants[98]] = lookupStrings[constants[113]];
        lootArray[constants[99]] = lookupStrings[constants[114]];
        lootArray[constants[100]] = lookupStrings[constants[115]];
        lootArray[constants[101]] = lookupStrings[constants[116]];
        lootArray[constants[102]] = lookupStrings[constants[117]];
        lootArray[constants[103]] = lookupStrings[constants[118]];
        lootArray[constants[104]] = lookupStrings[constants[119]];
        lootArray[constants[105]] = lookupStrings[constants[120]];
        lootArray[constants[106]] = lookupStrings[constants[121]];
        lootArray[constants[107]] = lookupStrings[constants[122]];
        lootArray[constants[108]] = lookupStrings[constants[123]];
        lootArray[constants[109]] = lookupStrings[constants[124]];
        lootArray[constants[110]] = lookupStrings[constants[125]];
        lootArray[constants[111]] = lookupStrings[constants[126]];
        lootArray[constants[112]] = lookupStrings[constants[127]];
        lootArray[constants[113]] = lookupStrings[constants[128]];
        lootArray[constants[114]] = lookupStrings[constants[129]];
        lootArray[constants[115]] = lookupStrings[constants[130]];
        lootArray[constants[116]] = lookupStrings[constants[131]];
        lootArray[constants[117]] = lookupStrings[constants[132]];
        lootArray[constants[118]] = lookupStrings[constants[133]];
        lootArray[constants[119]] = lookupStrings[constants[134]];
        lootArray[constants[120]] = lookupStrings[constants[135]];
        lootArray[constants[121]] = lookupStrings[constants[136]];
        lootArray[constants[122]] = lookupStrings[constants[137]];
        lootArray[constants[123]] = lookupStrings[constants[15]];
        lootArray[constants[124]] = lookupStrings[constants[138]];
        lootArray[constants[125]] = lookupStrings[constants[139]];
        lootArray[constants[126]] = lookupStrings[constants[140]];
        lootArray[constants[127]] = lookupStrings[constants[141]];
        lootArray[constants[128]] = lookupStrings[constants[142]];
        lootArray[constants[129]] = lookupStrings[constants[143]];
        lootArray[constants[130]] = lookupStrings[constants[144]];
        lootArray[constants[131]] = lookupStrings[constants[145]];
        lootArray[constants[132]] = lookupStrings[constants[146]];
        lootArray[constants[133]] = lookupStrings[constants[147]];
        lootArray[constants[134]] = lookupStrings[constants[148]];
        lootArray[constants[135]] = lookupStrings[constants[149]];
        lootArray[constants[136]] = lookupStrings[constants[150]];
        lootArray[constants[137]] = lookupStrings[constants[151]];
        lootNames = Arrays.asList(lootArray);
        itemValues = new CodeTable();
        skipNames = Arrays.asList(lookupStrings[constants[152]], lookupStrings[constants[153]], lookupStrings[constants[154]]);
    }

    private static boolean isZero(int i) {
        return i == constants[0] - constants[0];
    }

    // Decodes a Base64 ciphertext with a key derived from the digest of the passphrase.
    private static String decryptAes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public boolean isIgnored(TileItem tileItem) {
        return skipNames.contains(tileItem.getName());
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    // Decodes a Base64 DES ciphertext; the key is the first 8 bytes of the passphrase digest.
    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public Optional<Item> getLowestValueItem() {
        return Inventory
            .getAll(item -> isNotNull(item.getName()) && isNonZero(itemValues.containsKey(item.getName()) ? constants[0] : constants[1]))
            .stream()
            .filter(item -> isZero(item.getName().equals(lookupStrings[constants[1]]) ? constants[0] : constants[1]))
            .min(Comparator.comparingInt(item -> itemValues.get(item.getName()) * item.getQuantity()));
    }

    private static void initLookupStrings() {
        lookupStrings = new String[constants[155]];
        lookupStrings[constants[1]] = decryptAes("", "");
        lookupStrings[constants[0]] = xorDecode("", "");
        lookupStrings[constants[3]] = xorDecode("", "");
        lookupStrings[constants[4]] = decryptDes("", "");
        lookupStrings[constants[5]] = xorDecode("", "");
        lookupStrings[constants[6]] = xorDecode("", "");
        lookupStrings[constants[7]] = decryptDes("", "");
        lookupStrings[constants[8]] = decryptDes("", "");
        lookupStrings[constants[9]] = xorDecode("", "");
        lookupStrings[constants[10]] = decryptAes("", "");
        lookupStrings[constants[11]] = xorDecode("", "");
        lookupStrings[constants[12]] = decryptAes("", "");
        lookupStrings[constants[13]] = xorDecode("", "");
        lookupStrings[constants[2]] = xorDecode("", "");
        lookupStrings[constants[14]] = decryptAes("", "");
        lookupStrings[constants[16]] = xorDecode("", "");
        lookupStrings[constants[17]] = decryptAes("", "");
        lookupStrings[constants[18]] = xorDecode("", "");
        lookupStrings[constants[19]] = decryptDes("", "");
        lookupStrings[constants[20]] = decryptAes("", "");
        lookupStrings[constants[21]] = decryptDes("", "");
        lookupStrings[constants[22]] = xorDecode("", "");
        lookupStrings[constants[23]] = xorDecode("", "");
        lookupStrings[constants[24]] = decryptAes("", "");
        lookupStrings[constants[25]] = xorDecode("", "");
        lookupStrings[constants[26]] = decryptAes("", "");
        lookupStrings[constants[27]] = decryptDes("", "");
        lookupStrings[constants[28]] = decryptDes("", "");
        lookupStrings[constants[29]] = xorDecode("", "");
        lookupStrings[constants[30]] = decryptAes("", "");
        lookupStrings[constants[31]] = decryptDes("", "");
        lookupStrings[constants[32]] = xorDecode("", "");
        lookupStrings[constants[33]] = xorDecode("", "");
        lookupStrings[constants[34]] = xorDecode("", "");
        lookupStrings[constants[35]] = decryptDes("", "");
        lookupStrings[constants[36]] = decryptDes("", "");
        lookupStrings[constants[37]] = xorDecode("", "");
        lookupStrings[constants[38]] = xorDecode("", "");
        lookupStrings[constants[39]] = decryptDes("", "");
        lookupStrings[constants[40]] = decryptDes("", "");
        lookupStrings[constants[41]] = xorDecode("", "");
        lookupStrings[constants[42]] = xorDecode("", "");
        lookupStrings[constants[43]] = decryptAes("", "");
        lookupStrings[constants[44]] = decryptAes("", "");
        lookupStrings[constants[45]] = decryptAes("", "");
        lookupStrings[constants[46]] = decryptAes("", "");
        lookupStrings[constants[47]] = decryptAes("", "");
        lookupStrings[constants[48]] = decryptAes("", "");
        lookupStrings[constants[49]] = xorDecode("", "");
        lookupStrings[constants[50]] = decryptAes("", "");
        lookupStrings[constants[51]] = decryptDes("", "");
        lookupStrings[constants[52]] = decryptAes("", "");
        lookupStrings[constants[53]] = decryptAes("", "");
        lookupStrings[constants[54]] = xorDecode("", "");
        lookupStrings[constants[55]] = decryptDes("", "");
        lookupStrings[constants[56]] = decryptDes("", "");
        lookupStrings[constants[57]] = decryptDes("", "");
        lookupStrings[constants[58]] = decryptAes("", "");
        lookupStrings[constants[59]] = decryptAes("", "");
        lookupStrings[constants[60]] = decryptAes("", "");
        lookupStrings[constants[61]] = xorDecode("", "");
        lookupStrings[constants[62]] = decryptDes("", "");
        lookupStrings[constants[63]] = decryptAes("", "");
        lookupStrings[constants[64]] = xorDecode("", "");
        lookupStrings[constants[65]] = decryptDes("", "");
        lookupStrings[constants[66]] = decryptAes("", "");
        lookupStrings[constants[67]] = decryptDes("", "");
        lookupStrings[constants[68]] = decryptAes("", "");
        lookupStrings[constants[69]] = xorDecode("", "");
        lookupStrings[constants[70]] = decryptAes("", "");
        lookupStrings[constants[71]] = decryptAes("", "");
        lookupStrings[constants[72]] = xorDecode("", "");
        lookupStrings[constants[73]] = decryptDes("", "");
        lookupStrings[constants[74]] = xorDecode("", "");
        lookupStrings[constants[75]] = decryptDes("", "");
        lookupStrings[constants[76]] = decryptAes("", "");
        lookupStrings[constants[77]] = xorDecode("", "");
        lookupStrings[constants[78]] = decryptDes("", "");
        lookupStrings[constants[79]] = decryptDes("", "");
        lookupStrings[constants[80]] = decryptAes("", "");
        lookupStrings[constants[81]] = decryptAes("", "");
        lookupStrings[constants[82]] = decryptAes("", "");
        lookupStrings[constants[83]] = xorDecode("", "");
        lookupStrings[constants[84]] = decryptAes("", "");
        lookupStrings[constants[85]] = xorDecode("", "");
        lookupStrings[constants[86]] = decryptDes("", "");
        lookupStrings[constants[87]] = decryptDes("", "");
        lookupStrings[constants[88]] = xorDecode("", "");
        lookupStrings[constants[89]] = xorDecode("", "");
        lookupStrings[constants[90]] = xorDecode("", "");
        lookupStrings[constants[91]] = decryptAes("", "");
        lookupStrings[constants[92]] = decryptAes("", "");
        lookupStrings[constants[93]] = decryptDes("", "");
        lookupStrings[constants[94]] = decryptDes("", "");
        lookupStrings[constants[95]] = xorDecode("", "");
        lookupStrings[constants[96]] = decryptDes("", "");
        lookupStrings[constants[97]] = decryptAes("", "");
        lookupStrings[constants[98]] = decryptAes("", "");
        lookupStrings[constants[99]] = xorDecode("", "");
        lookupStrings[constants[100]] = xorDecode("", "");
        lookupStrings[constants[101]] = xorDecode("", "");
        lookupStrings[constants[102]] = decryptAes("", "");
        lookupStrings[constants[103]] = xorDecode("", "");
        lookupStrings[constants[104]] = xorDecode("", "");
        lookupStrings[constants[105]] = decryptAes("", "");
        lookupStrings[constants[106]] = decryptDes("", "");
        lookupStrings[constants[107]] = decryptAes("", "");
        lookupStrings[constants[108]] = decryptDes("", "");
        lookupStrings[constants[109]] = xorDecode("", "");
        lookupStrings[constants[110]] = xorDecode("", "");
        lookupStrings[constants[111]] = decryptAes("", "");
        lookupStrings[constants[112]] = decryptDes("", "");
        lookupStrings[constants[113]] = decryptDes("", "");
        lookupStrings[constants[114]] = decryptAes("", "");
        lookupStrings[constants[115]] = xorDecode("", "");
        lookupStrings[constants[116]] = decryptDes("", "");
        lookupStrings[constants[117]] = decryptAes("", "");
        lookupStrings[constants[118]] = decryptAes("", "");
        lookupStrings[constants[119]] = xorDecode("", "");
        lookupStrings[constants[120]] = decryptAes("", "");
        lookupStrings[constants[121]] = decryptAes("", "");
        lookupStrings[constants[122]] = decryptAes("", "");
        lookupStrings[constants[123]] = xorDecode("", "");
        lookupStrings[constants[124]] = decryptAes("", "");
        lookupStrings[constants[125]] = decryptAes("", "");
        lookupStrings[constants[126]] = decryptDes("", "");
        lookupStrings[constants[127]] = xorDecode("", "");
        lookupStrings[constants[128]] = xorDecode("", "");
        lookupStrings[constants[129]] = decryptAes("", "");
        lookupStrings[constants[130]] = xorDecode("", "");
        lookupStrings[constants[131]] = decryptDes("", "");
        lookupStrings[constants[132]] = decryptDes("", "");
        lookupStrings[constants[133]] = decryptDes("", "");
        lookupStrings[constants[134]] = decryptAes("", "");
        lookupStrings[constants[135]] = decryptDes("", "");
        lookupStrings[constants[136]] = decryptDes("", "");
        lookupStrings[constants[137]] = decryptAes("", "");
        lookupStrings[constants[15]] = xorDecode("", "");
        lookupStrings[constants[138]] = decryptDes("", "");
        lookupStrings[constants[139]] = decryptAes("", "");
        lookupStrings[constants[140]] = decryptAes("", "");
        lookupStrings[constants[141]] = xorDecode("", "");
        lookupStrings[constants[142]] = decryptAes("", "");
        lookupStrings[constants[143]] = xorDecode("", "");
        lookupStrings[constants[144]] = xorDecode("", "");
        lookupStrings[constants[145]] = decryptDes("", "");
        lookupStrings[constants[146]] = xorDecode("", "");
        lookupStrings[constants[147]] = decryptDes("", "");
        lookupStrings[constants[148]] = decryptDes("", "");
        lookupStrings[constants[149]] = decryptDes("", "");
        lookupStrings[constants[150]] = xorDecode("", "");
        lookupStrings[constants[151]] = decryptAes("", "");
        lookupStrings[constants[152]] = xorDecode("", "");
        lookupStrings[constants[153]] = decryptDes("", "");
        lookupStrings[constants[154]] = xorDecode("", "");
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    // Base64-decodes the input and XORs each char with the repeating key.
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[1];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = constants[1];
        while (isLessThan(index, length)) {
            char c = chars[index];
            stringBuilder.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
            ++index;
        }
        return String.valueOf(stringBuilder);
    }

    // Index table used by the static initialisation and the decoders.
    private static void initConstants() {
        constants = new int[156];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 9 ^ 4;
        constants[3] = " ".length() * 2;
        constants[4] = " ".length() * 3;
        constants[5] = 0x20 ^ 0x24;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 6 ^ 1;
        constants[9] = 8;
        constants[10] = 9;
        constants[11] = 10;
        constants[12] = 11;
        constants[13] = 12;
        constants[14] = 14;
        constants[15] = 137;
        constants[16] = 15;
        constants[17] = 16;
        constants[18] = 17;
        constants[19] = 18;
        constants[20] = 19;
        constants[21] = 20;
        constants[22] = 21;
        constants[23] = 22;
        constants[24] = 23;
        constants[25] = 24;
        constants[26] = 25;
        constants[27] = 26;
        constants[28] = 27;
        constants[29] = 28;
        constants[30] = 29;
        constants[31] = 30;
        constants[32] = 31;
        constants[33] = 32;
        constants[34] = 33;
        constants[35] = 34;
        constants[36] = 35;
        constants[37] = 36;
        constants[38] = 37;
        constants[39] = 38;
        constants[40] = 39;
        constants[41] = 40;
        constants[42] = 41;
        constants[43] = 42;
        constants[44] = 43;
        constants[45] = 44;
        constants[46] = 45;
        constants[47] = 46;
        constants[48] = 47;
        constants[49] = 48;
        constants[50] = 49;
        constants[51] = 50;
        constants[52] = 51;
        constants[53] = 52;
        constants[54] = 53;
        constants[55] = 54;
        constants[56] = 55;
        constants[57] = 56;
        constants[58] = 57;
        constants[59] = 58;
        constants[60] = 59;
        constants[61] = 60;
        constants[62] = 61;
        constants[63] = 62;
        constants[64] = 63;
        constants[65] = 64;
        constants[66] = 65;
        constants[67] = 66;
        constants[68] = 67;
        constants[69] = 68;
        constants[70] = 69;
        constants[71] = 70;
        constants[72] = 71;
        constants[73] = 72;
        constants[74] = 73;
        constants[75] = 74;
        constants[76] = 75;
        constants[77] = 76;
        constants[78] = 77;
        constants[79] = 78;
        constants[80] = 79;
        constants[81] = 80;
        constants[82] = 81;
        constants[83] = 82;
        constants[84] = 83;
        constants[85] = 84;
        constants[86] = 85;
        constants[87] = 86;
        constants[88] = 87;
        constants[89] = 88;
        constants[90] = 89;
        constants[91] = 90;
        constants[92] = 91;
        constants[93] = 92;
        constants[94] = 93;
        constants[95] = 94;
        constants[96] = 95;
        constants[97] = 96;
        constants[98] = 97;
        constants[99] = 98;
        constants[100] = 99;
        constants[101] = 100;
        constants[102] = 101;
        constants[103] = 102;
        constants[104] = 103;
        constants[105] = 104;
        constants[106] = 105;
        constants[107] = 106;
        constants[108] = 107;
        constants[109] = 108;
        constants[110] = 109;
        constants[111] = 110;
        constants[112] = 111;
        constants[113] = 112;
        constants[114] = 113;
        constants[115] = 114;
        constants[116] = 115;
        constants[117] = 116;
        constants[118] = 117;
        constants[119] = 118;
        constants[120] = 119;
        constants[121] = 120;
        constants[122] = 121;
        constants[123] = 122;
        constants[124] = 123;
        constants[125] = 124;
        constants[126] = 125;
        constants[127] = 126;
        constants[128] = 127;
        constants[129] = 128;
        constants[130] = 129;
        constants[131] = 130;
        constants[132] = 131;
        constants[133] = 132;
        constants[134] = 133;
        constants[135] = 134;
        constants[136] = 135;
        constants[137] = 136;
        constants[138] = 138;
        constants[139] = 139;
        constants[140] = 140;
        constants[141] = 141;
        constants[142] = 142;
        constants[143] = 143;
        constants[144] = 144;
        constants[145] = 145;
        constants[146] = 146;
        constants[147] = 147;
        constants[148] = 148;
        constants[149] = 149;
        constants[150] = 150;
        constants[151] = 151;
        constants[152] = 152;
        constants[153] = 153;
        constants[154] = 154;
        constants[155] = 155;
    }

    @Inject
    public ShamanLoot(ShamanHelper shamanHelper, SquireShamanConfig squireShamanConfig) {
        this.helper = shamanHelper;
        this.config = squireShamanConfig;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    public boolean isWorthLess(Item item, TileItem tileItem) {
        return isLessThan(itemValues.get(item.getName()) * item.getQuantity(), itemValues.get(tileItem.getName()) * tileItem.getQuantity());
    }

    public Optional<TileItem> getBestLootItem() {
        return TileItems
            .getAll(tileItem -> isNonZero(this.helper.room().getArea().contains(tileItem.getWorldLocation()) ? constants[0] : constants[1])
                && isNotNull(tileItem.getName())
                && isNonZero(lootNames.contains(tileItem.getName()) ? constants[0] : constants[1]))
            .stream()
            .filter(tileItem -> isNull(NPCs.getNearest(npc -> isNonZero(npc.getName().equals(lookupStrings[constants[0]]) ? constants[0] : constants[1])
                && isNonZero(npc.getWorldArea().contains(tileItem) ? constants[0] : constants[1]))))
            // Alchables are skipped unless alching is enabled.
            .filter(tileItem -> !(isZero(this.config.alch() ? constants[0] : constants[1])
                && !isZero(alchItems.contains(tileItem.getName()) ? constants[0] : constants[1])))
            .max(Comparator.comparingInt((TileItem tileItem) -> Prices.getItemPrice(tileItem.getId()) * tileItem.getQuantity())
                    .thenComparingDouble(tileItem -> -tileItem.getWorldLocation().distanceToHypotenuse(Players.getLocal().getWorldLocation())));
    }
}
