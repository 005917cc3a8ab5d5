/*
 * Evaluates one fixed, straight-line boolean network over the word fields of the CipherState
 * passed to the constructor, rewriting those fields in place when processBlock runs. Every step is
 * one AND, OR, XOR, AND-NOT or NOT on whole fields, so each bit position is computed independently
 * of the others, and each bit lane of the words runs its own copy of the network. Fields serve as
 * both inputs and scratch: many are read in their incoming form early and overwritten later, so
 * the result depends on the exact order of the assignments. The output is whatever the fields hold
 * after the last step. Two calls in a row do not give the same result, because the second call
 * starts from the fields the first one left behind.
 */
package unnamed;

// Bitsliced boolean circuit that updates the shared state words in place.
final class BitsliceCipher implements BlockTransform {

    /**
     * Stores the caller's CipherState object itself, so every change processBlock makes is visible
     * to anyone else holding that object. A null argument is accepted here and only fails with a
     * NullPointerException when processBlock first reads a field through it.
     */
    BitsliceCipher(CipherState state){
        this.state = state;
        
    }
    /**
     * The only field of the class. Nothing in this class reassigns it after the constructor, so
     * every processBlock call works on the same state object.
     */
    private CipherState state;
    /**
     * Gets its result only through reads and writes of state fields, with no branches, loops or
     * calls, so the same sequence of operations runs whatever the field values are. The steps form
     * runs that build a value from a few fields and then XOR it into a destination word such as
     * w41, w87, w91, w109 or w133. That destination feeds the runs after it, so the runs cannot be
     * reordered. Some words, among them w1, w7, w34, w35 and w65, are only read here and never
     * assigned, so they hold the same value for the whole call.
     */
    @Override
    public final void processBlock(byte input[], byte output[]){
        // Computes w0 = ((w1 & w2) ^ w3 | w4) & ~w5 bit by bit. With four-bit lanes w1=1100,
        // w2=1010, w3=0110, w4=0001 and w5=0100: the AND gives 1000, the XOR gives 1110, the OR
        // gives 1111, and clearing the bits set in w5 leaves 1011.
        state.w0 = state.w1 & state.w2;
        state.w0 = state.w3 ^ state.w0;
        state.w0 = state.w0 | state.w4;
        state.w0 = state.w0 & ~state.w5;
        // Builds w8 ^ (w1 & ~w7) in w6 and XORs it into the incoming w9. After this run, the entry
        // value of w9 survives only inside that XOR, and w9 is next used as scratch.
        state.w6 = state.w1 & ~state.w7;
        state.w6 = state.w8 ^ state.w6;
        state.w9 = state.w6 ^ state.w9;
        state.w0 = state.w9 ^ state.w0;
        // Reads the incoming w10 and overwrites it in the same step. Every later read of w10 sees
        // a value derived here or recomputed later in the method, never the entry value.
        state.w10 = state.w1 & ~state.w10;
        state.w10 = state.w11 ^ state.w10;
        state.w12 = state.w10 ^ state.w12;
        state.w13 = state.w12 ^ state.w13;
        // Reuses w12 as scratch only after its earlier value has been folded into w13 by the step
        // above. Moving this step up would change what w13 accumulates.
        state.w12 = state.w1 & ~state.w7;
        state.w12 = state.w2 ^ state.w12;
        state.w14 = state.w12 ^ state.w14;
        state.w15 = state.w14 ^ state.w15;
        state.w14 = state.w1 & ~state.w8;
        state.w16 = state.w14 ^ state.w16;
        state.w17 = state.w16 ^ state.w17;
        // Forms w3 = w20 ^ (w4 & (w18 ^ (w1 & w3))) from the incoming w3, w18 and w20. The run
        // must stay ahead of the steps that overwrite w18 and w20 with values derived from w24,
        // w29 and w31. The intermediate value is XORed into w19 before w3 is narrowed by w4.
        state.w3 = state.w1 & state.w3;
        state.w3 = state.w18 ^ state.w3;
        state.w19 = state.w3 ^ state.w19;
        state.w3 = state.w4 & state.w3;
        state.w3 = state.w20 ^ state.w3;
        // Starts w21 from its own incoming value XOR w1 and ends with w19 ^ (w5 | (w22 ^ (w4 &
        // ~(w21 ^ w1)))). Here w19 is the value updated two steps earlier, while w22 and w5 are
        // still their incoming values.
        state.w21 = state.w21 ^ state.w1;
        state.w21 = state.w4 & ~state.w21;
        state.w21 = state.w22 ^ state.w21;
        state.w21 = state.w5 | state.w21;
        state.w21 = state.w19 ^ state.w21;
        // These four steps make w27 the XOR of the incoming w23, w24, w25, w26 and w27. With
        // incoming 0001, 0010, 0100, 1000 and 0000, w27 ends as 1111. Each of w23 to w26 is left
        // holding a partial sum and is then reused as scratch.
        state.w23 = state.w24 ^ state.w23;
        state.w25 = state.w23 ^ state.w25;
        state.w26 = state.w25 ^ state.w26;
        state.w27 = state.w26 ^ state.w27;
        // From here, w23 to w26 are scratch values derived from the new w27 together with w28 and
        // w29. Their previous contents have already been consumed by the XOR chain into w27.
        state.w26 = state.w28 | state.w27;
        state.w25 = state.w29 | state.w26;
        state.w23 = state.w26 & ~state.w28;
        state.w26 = state.w26 & ~state.w29;
        state.w26 = state.w27 ^ state.w26;
        state.w24 = state.w27 & state.w28;
        state.w19 = state.w29 | state.w24;
        state.w19 = state.w23 ^ state.w19;
        state.w30 = state.w19 ^ state.w30;
        // The OR followed by XOR with w24 reduces to w29 & ~w24, where w24 currently holds w27 &
        // w28. For example, w29=1100 and w24=1010 give 1110 ^ 1010 = 0100.
        state.w23 = state.w29 | state.w24;
        state.w23 = state.w24 ^ state.w23;
        state.w22 = state.w24 & ~state.w29;
        state.w20 = state.w29 | state.w24;
        state.w20 = state.w31 & state.w20;
        // Clearing w29 from w24 and XORing with w24 again leaves w24 & w29. The next step
        // therefore yields w31 & ~(w24 & w29).
        state.w18 = state.w24 & ~state.w29;
        state.w18 = state.w24 ^ state.w18;
        state.w18 = state.w31 & ~state.w18;
        // Overwrites w24 with w32 & ~w27, using the still-unassigned incoming w32. The earlier w24
        // (w27 & w28) has already been read by every step that needs it.
        state.w24 = state.w32 & ~state.w27;
        state.w33 = state.w24 ^ state.w33;
        state.w33 = state.w34 | state.w33;
        // The AND-NOT then XOR pair equals w35 | w24. The result is then masked by ~w34, so any
        // lane where w34 is set comes out zero.
        state.w16 = state.w35 & ~state.w24;
        state.w16 = state.w24 ^ state.w16;
        state.w16 = state.w16 & ~state.w34;
        // w14 is computed, folded into w33, and then reset on the third step to the same w35 &
        // ~w24 expression, so that later steps see this bare value rather than the XORed one.
        state.w14 = state.w35 & ~state.w24;
        state.w14 = state.w27 ^ state.w14;
        state.w33 = state.w14 ^ state.w33;
        state.w14 = state.w35 & ~state.w24;
        state.w12 = state.w27 | state.w24;
        state.w2 = state.w12 & ~state.w34;
        state.w36 = state.w12 ^ state.w36;
        state.w10 = state.w12 ^ state.w35;
        state.w12 = state.w35 & state.w12;
        state.w12 = state.w24 ^ state.w12;
        state.w11 = state.w12 & ~state.w34;
        state.w9 = state.w35 & ~state.w27;
        state.w6 = state.w34 | state.w9;
        state.w6 = state.w10 ^ state.w6;
        state.w6 = state.w37 | state.w6;
        // w10 becomes w27 ^ w28 and is shared by the next several runs. Each of those runs either
        // masks it with w29 or w31 or XORs it with another word, so it must not be overwritten
        // until they finish.
        state.w10 = state.w27 ^ state.w28;
        state.w38 = state.w10 & ~state.w29;
        state.w38 = state.w27 ^ state.w38;
        state.w39 = state.w31 & ~state.w10;
        state.w39 = state.w26 ^ state.w39;
        state.w39 = state.w40 & ~state.w39;
        state.w25 = state.w10 ^ state.w25;
        state.w25 = state.w31 & ~state.w25;
        state.w25 = state.w38 ^ state.w25;
        state.w38 = state.w10 & ~state.w29;
        state.w38 = state.w28 ^ state.w38;
        state.w26 = state.w31 & ~state.w38;
        state.w26 = state.w27 ^ state.w26;
        state.w26 = state.w40 & state.w26;
        state.w26 = state.w30 ^ state.w26;
        state.w38 = state.w31 & ~state.w38;
        state.w38 = state.w23 ^ state.w38;
        state.w38 = state.w40 & ~state.w38;
        state.w23 = state.w31 & ~state.w10;
        state.w23 = state.w19 ^ state.w23;
        state.w23 = state.w40 & state.w23;
        state.w23 = state.w25 ^ state.w23;
        state.w25 = state.w34 | state.w23;
        state.w23 = state.w23 & state.w34;
        state.w22 = state.w10 ^ state.w22;
        state.w18 = state.w22 ^ state.w18;
        state.w39 = state.w18 ^ state.w39;
        state.w18 = state.w34 | state.w39;
        state.w18 = state.w26 ^ state.w18;
        state.w41 = state.w18 ^ state.w41;
        state.w18 = state.w42 ^ state.w41;
        state.w39 = state.w34 & state.w39;
        state.w39 = state.w26 ^ state.w39;
        state.w43 = state.w39 ^ state.w43;
        // Combines the incoming w44 and w45 with w43 and folds the result into w46. Only after
        // that are w44 and w45 reused as scratch, for w43 ^ w47 and w47 & w43.
        state.w44 = state.w43 & state.w44;
        state.w44 = state.w45 ^ state.w44;
        state.w46 = state.w44 ^ state.w46;
        state.w44 = state.w43 ^ state.w47;
        state.w45 = state.w47 & state.w43;
        // Folds w49 ^ (w43 & ~w48) into w40. w40's earlier incoming value has already been read by
        // the w39, w26, w38 and w23 runs above. The following two steps then reset both w48 and
        // w49 to the same w47 & ~w43.
        state.w48 = state.w43 & ~state.w48;
        state.w48 = state.w49 ^ state.w48;
        state.w40 = state.w48 ^ state.w40;
        state.w48 = state.w47 & ~state.w43;
        state.w49 = state.w47 & ~state.w43;
        state.w50 = state.w43 & ~state.w50;
        state.w50 = state.w51 ^ state.w50;
        state.w52 = state.w50 ^ state.w52;
        state.w50 = state.w47 & state.w43;
        // Gives w53 = w32 ^ w51 ^ (w53 & ~w43). Here w51 is the value just rewritten from w43, and
        // w32 is still its incoming value, because w32 is first assigned much further down.
        state.w53 = state.w53 & ~state.w43;
        state.w53 = state.w51 ^ state.w53;
        state.w53 = state.w53 ^ state.w32;
        state.w20 = state.w22 ^ state.w20;
        state.w38 = state.w20 ^ state.w38;
        state.w25 = state.w38 ^ state.w25;
        state.w54 = state.w25 ^ state.w54;
        // In each of these three pairs, w54 selects per bit: where a w54 bit is 0, the result is
        // the second operand alone (w55, w21 or w58), and where it is 1, the masked word is XORed
        // in. The results are then folded into w56, w57 and w59.
        state.w15 = state.w54 & state.w15;
        state.w15 = state.w55 ^ state.w15;
        state.w56 = state.w15 ^ state.w56;
        state.w13 = state.w54 & state.w13;
        state.w13 = state.w21 ^ state.w13;
        state.w57 = state.w13 ^ state.w57;
        state.w17 = state.w54 & ~state.w17;
        state.w17 = state.w58 ^ state.w17;
        state.w59 = state.w17 ^ state.w59;
        // Four identical copies of w59 & w52 are needed because each copy is later combined with a
        // different word: w21 with w91, w58 with w74, w13 with w14, and w17 with w99. A single
        // shared field would lose three of those results.
        state.w17 = state.w59 & state.w52;
        state.w58 = state.w59 & state.w52;
        state.w13 = state.w59 & state.w52;
        state.w21 = state.w59 & state.w52;
        state.w3 = state.w54 & ~state.w3;
        state.w3 = state.w0 ^ state.w3;
        state.w28 = state.w3 ^ state.w28;
        state.w3 = state.w40 | state.w28;
        state.w23 = state.w38 ^ state.w23;
        state.w60 = state.w23 ^ state.w60;
        // Reads the incoming w61 and w62 before either is overwritten. w62 is only replaced
        // further down, by w66 ^ (w60 | w62), so this step must stay ahead of that one.
        state.w61 = state.w61 & state.w60;
        state.w61 = state.w62 ^ state.w61;
        state.w63 = state.w63 & state.w60;
        state.w63 = state.w64 ^ state.w63;
        // w65 acts as a per-lane mask. AND-NOT with it forces a lane to 0 and OR with it forces a
        // lane to 1. Here, where w65 is 1, w63 ends equal to w61, because the masked term
        // vanishes.
        state.w63 = state.w63 & ~state.w65;
        state.w63 = state.w61 ^ state.w63;
        state.w61 = state.w60 & ~state.w66;
        state.w61 = state.w67 ^ state.w61;
        state.w61 = state.w61 | state.w65;
        state.w67 = state.w60 & ~state.w68;
        state.w67 = state.w69 ^ state.w67;
        state.w67 = state.w67 | state.w65;
        state.w70 = state.w60 & ~state.w70;
        state.w70 = state.w68 ^ state.w70;
        state.w70 = state.w65 & state.w70;
        state.w71 = state.w71 & state.w60;
        state.w71 = state.w72 ^ state.w71;
        state.w62 = state.w60 | state.w62;
        state.w62 = state.w66 ^ state.w62;
        state.w61 = state.w62 ^ state.w61;
        state.w70 = state.w62 ^ state.w70;
        state.w73 = state.w73 ^ state.w60;
        state.w67 = state.w73 ^ state.w67;
        state.w74 = state.w60 & state.w74;
        state.w74 = state.w64 ^ state.w74;
        state.w74 = state.w74 | state.w65;
        state.w74 = state.w71 ^ state.w74;
        state.w71 = state.w69 & ~state.w60;
        state.w71 = state.w65 | state.w71;
        state.w64 = state.w60 & ~state.w64;
        state.w64 = state.w75 ^ state.w64;
        state.w71 = state.w64 ^ state.w71;
        state.w64 = state.w60 & ~state.w76;
        state.w64 = state.w77 ^ state.w64;
        state.w64 = state.w64 & ~state.w65;
        state.w69 = state.w69 ^ state.w60;
        state.w64 = state.w69 ^ state.w64;
        state.w78 = state.w60 & ~state.w78;
        state.w78 = state.w79 ^ state.w78;
        state.w78 = state.w65 | state.w78;
        state.w80 = state.w60 & state.w80;
        state.w80 = state.w81 ^ state.w80;
        state.w78 = state.w80 ^ state.w78;
        // Two copies of w35 & ~w27 are made. w80 is held until it is XORed with w82, while w81
        // continues immediately into the w24 and w34 chain.
        state.w80 = state.w35 & ~state.w27;
        state.w81 = state.w35 & ~state.w27;
        state.w81 = state.w24 ^ state.w81;
        state.w81 = state.w81 & ~state.w34;
        state.w79 = state.w32 | state.w27;
        state.w69 = state.w35 & ~state.w79;
        state.w77 = state.w35 & ~state.w79;
        state.w77 = state.w24 ^ state.w77;
        // With w79 = w32 | w27 from the step above, AND-NOT then XOR reduces w24 to w35 | w79. w79
        // is then reused for w32 & w27 only after w69, w77 and w24 have read its OR form.
        state.w24 = state.w35 & ~state.w79;
        state.w24 = state.w79 ^ state.w24;
        state.w79 = state.w32 & state.w27;
        state.w75 = state.w27 & ~state.w32;
        state.w81 = state.w75 ^ state.w81;
        state.w81 = state.w37 | state.w81;
        state.w81 = state.w33 ^ state.w81;
        // The pair reduces to w35 | w75, with w75 = w27 & ~w32. The result is then masked by ~w34
        // and XORed with w9.
        state.w33 = state.w35 & ~state.w75;
        state.w33 = state.w75 ^ state.w33;
        state.w33 = state.w34 & ~state.w33;
        state.w33 = state.w9 ^ state.w33;
        state.w33 = state.w37 | state.w33;
        state.w9 = state.w27 & ~state.w75;
        state.w73 = state.w34 | state.w9;
        state.w82 = state.w9 ^ state.w82;
        state.w6 = state.w82 ^ state.w6;
        // The pair reduces to w75 & ~w35. For w35=1100 and w75=1010: w35 & w75 = 1000, and XORing
        // with w75 gives 0010.
        state.w82 = state.w35 & state.w75;
        state.w82 = state.w75 ^ state.w82;
        state.w62 = state.w82 & state.w34;
        state.w62 = state.w9 ^ state.w62;
        state.w62 = state.w37 | state.w62;
        state.w2 = state.w82 ^ state.w2;
        state.w2 = state.w37 | state.w2;
        state.w9 = state.w34 | state.w82;
        state.w9 = state.w12 ^ state.w9;
        state.w62 = state.w9 ^ state.w62;
        state.w73 = state.w82 ^ state.w73;
        state.w73 = state.w73 & ~state.w37;
        // w82 = w32 ^ w27 is kept unchanged through many later runs, including the final step of
        // the method. Any edit that reassigns w82 in between alters all of those runs.
        state.w82 = state.w32 ^ state.w27;
        state.w14 = state.w82 ^ state.w14;
        state.w14 = state.w14 & ~state.w34;
        state.w14 = state.w24 ^ state.w14;
        state.w73 = state.w14 ^ state.w73;
        state.w73 = state.w83 & ~state.w73;
        state.w73 = state.w62 ^ state.w73;
        // w84 absorbs the result of the preceding chain and becomes a main selector for the next
        // section. Many steps below mask with w84 or its complement.
        state.w84 = state.w73 ^ state.w84;
        // Gives w73 = w85 | (w1 & w84 & ~w54): a lane is set when w85 is set, or when w1 and w84
        // are set while w54 is clear.
        state.w73 = state.w1 & state.w84;
        state.w73 = state.w73 & ~state.w54;
        state.w73 = state.w85 | state.w73;
        state.w62 = state.w86 ^ state.w84;
        state.w14 = state.w1 & state.w62;
        state.w24 = state.w62 ^ state.w1;
        state.w9 = state.w86 & ~state.w84;
        state.w12 = state.w1 & state.w9;
        state.w12 = state.w86 ^ state.w12;
        state.w66 = state.w12 | state.w54;
        state.w66 = state.w86 ^ state.w66;
        state.w66 = state.w85 | state.w66;
        state.w68 = state.w1 & state.w9;
        state.w23 = state.w54 & ~state.w68;
        state.w23 = state.w86 ^ state.w23;
        state.w38 = state.w54 & ~state.w68;
        state.w38 = state.w62 ^ state.w38;
        state.w68 = state.w54 & state.w68;
        state.w68 = state.w1 ^ state.w68;
        state.w68 = state.w68 & ~state.w85;
        state.w68 = state.w38 ^ state.w68;
        state.w38 = state.w1 & ~state.w9;
        state.w38 = state.w84 ^ state.w38;
        // The pair equals w1 | w84: where w84 is 1, the XOR yields 1, and otherwise it yields w1.
        // For w1=1100 and w84=1010, this gives 0100 ^ 1010 = 1110.
        state.w0 = state.w1 & ~state.w84;
        state.w0 = state.w84 ^ state.w0;
        state.w15 = state.w0 & ~state.w54;
        state.w15 = state.w1 ^ state.w15;
        state.w15 = state.w85 | state.w15;
        state.w0 = state.w0 & ~state.w54;
        state.w67 = state.w84 & ~state.w67;
        state.w67 = state.w70 ^ state.w67;
        state.w29 = state.w67 ^ state.w29;
        state.w67 = state.w57 ^ state.w29;
        state.w70 = state.w57 & state.w29;
        // Once w70 = w57 & w29, both w55 and w25 equal w29 & ~w57, and both w22 and w51 equal w57
        // & ~w29. For w57=1100 and w29=1010, that is 0010 and 0100. Each copy is edited separately
        // later.
        state.w55 = state.w29 & ~state.w70;
        state.w25 = state.w29 & ~state.w57;
        state.w20 = state.w57 | state.w29;
        state.w22 = state.w20 & ~state.w29;
        state.w51 = state.w57 & ~state.w29;
        state.w74 = state.w84 & ~state.w74;
        state.w74 = state.w61 ^ state.w74;
        state.w87 = state.w74 ^ state.w87;
        state.w74 = state.w84 & state.w86;
        state.w74 = state.w1 & state.w74;
        state.w74 = state.w9 ^ state.w74;
        state.w74 = state.w54 & state.w74;
        state.w61 = state.w86 | state.w84;
        state.w39 = state.w1 & ~state.w61;
        state.w39 = state.w9 ^ state.w39;
        state.w39 = state.w39 & ~state.w54;
        state.w9 = state.w61 ^ state.w1;
        state.w74 = state.w9 ^ state.w74;
        state.w66 = state.w74 ^ state.w66;
        state.w14 = state.w61 ^ state.w14;
        state.w14 = state.w14 | state.w54;
        state.w14 = state.w12 ^ state.w14;
        state.w63 = state.w84 & ~state.w63;
        state.w63 = state.w78 ^ state.w63;
        state.w88 = state.w63 ^ state.w88;
        state.w63 = state.w1 & ~state.w84;
        state.w63 = state.w54 & ~state.w63;
        state.w78 = state.w1 & state.w84;
        state.w78 = state.w62 ^ state.w78;
        state.w78 = state.w78 | state.w54;
        state.w78 = state.w86 ^ state.w78;
        state.w78 = state.w78 & ~state.w85;
        state.w78 = state.w14 ^ state.w78;
        state.w78 = state.w65 & ~state.w78;
        state.w78 = state.w66 ^ state.w78;
        state.w89 = state.w78 ^ state.w89;
        state.w64 = state.w84 & ~state.w64;
        state.w64 = state.w71 ^ state.w64;
        state.w90 = state.w64 ^ state.w90;
        // w64 = w84 & ~w86, so w84 & ~w64 on the next step is simply w84 & w86. The following
        // steps then clear that against w54, set it wherever w85 is set, and mix in w23.
        state.w64 = state.w84 & ~state.w86;
        state.w71 = state.w84 & ~state.w64;
        state.w71 = state.w54 & ~state.w71;
        state.w71 = state.w85 | state.w71;
        state.w71 = state.w23 ^ state.w71;
        state.w71 = state.w65 & ~state.w71;
        state.w0 = state.w64 ^ state.w0;
        state.w0 = state.w85 | state.w0;
        state.w0 = state.w39 ^ state.w0;
        state.w0 = state.w65 & state.w0;
        state.w0 = state.w68 ^ state.w0;
        // w91 absorbs the chain above and then drives the next run, together with w52, w57, w59
        // and w87. It is combined bitwise with each of them to build the dozen scratch words that
        // follow.
        state.w91 = state.w0 ^ state.w91;
        state.w0 = state.w91 & state.w52;
        state.w68 = state.w59 & state.w0;
        state.w68 = state.w91 ^ state.w68;
        state.w68 = state.w87 & ~state.w68;
        state.w39 = state.w59 & state.w0;
        state.w23 = state.w59 & ~state.w91;
        state.w23 = state.w52 ^ state.w23;
        state.w23 = state.w23 | state.w87;
        state.w78 = state.w91 & state.w57;
        state.w66 = state.w57 & ~state.w78;
        state.w21 = state.w91 ^ state.w21;
        state.w14 = state.w59 & ~state.w91;
        state.w62 = state.w91 & ~state.w57;
        state.w74 = state.w52 ^ state.w91;
        state.w9 = state.w59 & ~state.w74;
        state.w9 = state.w52 ^ state.w9;
        state.w9 = state.w87 & state.w9;
        state.w9 = state.w91 ^ state.w9;
        state.w26 = state.w59 & ~state.w74;
        state.w26 = state.w0 ^ state.w26;
        state.w26 = state.w26 & ~state.w87;
        state.w10 = state.w59 & state.w74;
        state.w19 = state.w59 & state.w74;
        state.w58 = state.w74 ^ state.w58;
        state.w58 = state.w58 & ~state.w87;
        state.w30 = state.w59 & ~state.w74;
        // w92 is assigned only once, as w91 & w90, and is not read again in this method. Its value
        // is visible only through the state object after the call.
        state.w92 = state.w91 & state.w90;
        state.w93 = state.w52 | state.w91;
        state.w14 = state.w93 ^ state.w14;
        state.w94 = state.w14 | state.w87;
        state.w94 = state.w19 ^ state.w94;
        state.w68 = state.w14 ^ state.w68;
        state.w93 = state.w59 & ~state.w93;
        state.w93 = state.w0 ^ state.w93;
        state.w58 = state.w93 ^ state.w58;
        state.w93 = state.w87 & state.w93;
        state.w0 = state.w57 & ~state.w91;
        state.w14 = state.w52 & ~state.w91;
        state.w10 = state.w14 ^ state.w10;
        state.w23 = state.w10 ^ state.w23;
        state.w10 = state.w14 | state.w87;
        state.w95 = state.w59 & ~state.w14;
        state.w13 = state.w14 ^ state.w13;
        state.w96 = state.w13 & ~state.w87;
        state.w96 = state.w21 ^ state.w96;
        state.w13 = state.w13 & ~state.w87;
        state.w13 = state.w52 ^ state.w13;
        // w14 is widened to w14 | w91. The two steps that follow, AND with w59 and XOR with w14,
        // reduce w19 to w14 & ~w59.
        state.w14 = state.w14 | state.w91;
        state.w97 = state.w59 & state.w14;
        state.w97 = state.w97 & ~state.w87;
        state.w30 = state.w14 ^ state.w30;
        state.w30 = state.w87 & state.w30;
        state.w30 = state.w19 ^ state.w30;
        state.w19 = state.w59 & state.w14;
        state.w19 = state.w14 ^ state.w19;
        state.w19 = state.w19 & ~state.w87;
        state.w19 = state.w21 ^ state.w19;
        state.w21 = state.w91 | state.w57;
        state.w14 = state.w21 & ~state.w57;
        state.w98 = state.w90 | state.w14;
        state.w99 = state.w91 & ~state.w52;
        state.w39 = state.w99 ^ state.w39;
        state.w93 = state.w39 ^ state.w93;
        state.w39 = state.w39 & ~state.w87;
        state.w39 = state.w91 ^ state.w39;
        state.w95 = state.w99 ^ state.w95;
        state.w10 = state.w95 ^ state.w10;
        state.w95 = state.w59 & state.w99;
        state.w95 = state.w74 ^ state.w95;
        state.w97 = state.w95 ^ state.w97;
        state.w17 = state.w99 ^ state.w17;
        state.w95 = state.w17 & ~state.w87;
        state.w95 = state.w99 ^ state.w95;
        state.w17 = state.w17 & ~state.w87;
        state.w17 = state.w59 ^ state.w17;
        state.w99 = state.w91 ^ state.w57;
        state.w74 = state.w1 & state.w64;
        state.w63 = state.w74 ^ state.w63;
        state.w63 = state.w63 & ~state.w85;
        state.w74 = state.w54 & ~state.w64;
        state.w74 = state.w24 ^ state.w74;
        state.w63 = state.w74 ^ state.w63;
        state.w71 = state.w63 ^ state.w71;
        // w71 is XORed with w35, a word this method only reads. Every lane of w35 that is set
        // flips the matching lane of w71.
        state.w71 = state.w71 ^ state.w35;
        state.w64 = state.w1 & ~state.w64;
        state.w64 = state.w61 ^ state.w64;
        state.w61 = state.w54 & ~state.w64;
        state.w61 = state.w38 ^ state.w61;
        state.w15 = state.w61 ^ state.w15;
        state.w15 = state.w65 & ~state.w15;
        state.w64 = state.w54 & state.w64;
        state.w64 = state.w12 ^ state.w64;
        state.w73 = state.w64 ^ state.w73;
        state.w15 = state.w73 ^ state.w15;
        // w100 absorbs the w15 chain. w15 and w73 are then both reset to w57 & w100, because they
        // diverge in later runs.
        state.w100 = state.w15 ^ state.w100;
        state.w15 = state.w57 & state.w100;
        state.w73 = state.w57 & state.w100;
        state.w22 = state.w100 & ~state.w22;
        state.w69 = state.w82 ^ state.w69;
        state.w11 = state.w69 ^ state.w11;
        state.w80 = state.w82 ^ state.w80;
        state.w16 = state.w80 ^ state.w16;
        state.w33 = state.w16 ^ state.w33;
        state.w16 = state.w35 & ~state.w82;
        state.w16 = state.w32 ^ state.w16;
        state.w16 = state.w16 & ~state.w37;
        state.w16 = state.w77 ^ state.w16;
        state.w16 = state.w83 & ~state.w16;
        state.w16 = state.w33 ^ state.w16;
        state.w101 = state.w16 ^ state.w101;
        // The two steps reduce w16 to w101 & ~w7. The OR with w7 is cancelled by the AND-NOT that
        // follows. w102 is still its incoming value in the next steps, since it is only reassigned
        // near the end.
        state.w16 = state.w7 | state.w101;
        state.w16 = state.w16 & ~state.w7;
        state.w33 = state.w102 | state.w16;
        state.w33 = state.w7 ^ state.w33;
        // Three identical copies of w102 | w16 are made. w77 is later XORed with w101 & ~w7, w32
        // with w101 ^ w7, and w80 is masked through w33 and w103.
        state.w77 = state.w102 | state.w16;
        state.w32 = state.w102 | state.w16;
        state.w80 = state.w102 | state.w16;
        state.w69 = state.w7 & ~state.w101;
        state.w69 = state.w69 & ~state.w102;
        state.w69 = state.w16 ^ state.w69;
        state.w69 = state.w103 & ~state.w69;
        // w64 = w7 & ~(w101 & w7), which is just w7 & ~w101. w16 is then rebuilt as w101 & ~w7 for
        // the w77 and w61 runs.
        state.w16 = state.w101 & state.w7;
        state.w64 = state.w7 & ~state.w16;
        state.w12 = state.w102 | state.w64;
        state.w12 = state.w16 ^ state.w12;
        state.w16 = state.w101 & ~state.w7;
        state.w77 = state.w16 ^ state.w77;
        state.w77 = state.w103 & ~state.w77;
        state.w61 = state.w16 & ~state.w102;
        state.w61 = state.w103 & ~state.w61;
        state.w16 = state.w16 & ~state.w102;
        state.w16 = state.w64 ^ state.w16;
        state.w77 = state.w16 ^ state.w77;
        state.w61 = state.w16 ^ state.w61;
        state.w16 = state.w103 & state.w101;
        state.w64 = state.w101 ^ state.w7;
        state.w32 = state.w64 ^ state.w32;
        state.w16 = state.w32 ^ state.w16;
        state.w32 = state.w103 & state.w64;
        state.w32 = state.w33 ^ state.w32;
        state.w32 = state.w32 & state.w104;
        state.w33 = state.w102 | state.w64;
        state.w33 = state.w101 ^ state.w33;
        state.w69 = state.w33 ^ state.w69;
        state.w32 = state.w69 ^ state.w32;
        // Splits w32 across w5: w69 keeps the lanes where w5 is set and w32 is clear, while w32
        // keeps only the lanes where w5 is clear. The first step must read w32 before the second
        // overwrites it.
        state.w69 = state.w5 & ~state.w32;
        state.w32 = state.w32 & ~state.w5;
        state.w33 = state.w102 | state.w64;
        state.w33 = state.w7 ^ state.w33;
        state.w38 = state.w103 & ~state.w33;
        state.w38 = state.w80 ^ state.w38;
        state.w38 = state.w104 & state.w38;
        state.w38 = state.w77 ^ state.w38;
        state.w69 = state.w38 ^ state.w69;
        state.w105 = state.w69 ^ state.w105;
        // After w105 is set, each pair computes X ^ (w105 & Y) or X ^ (w105 & ~Y). For w95, a lane
        // where w105 is 0 ends as w39, and a lane where it is 1 ends as w39 ^ w95.
        state.w95 = state.w105 & state.w95;
        state.w95 = state.w39 ^ state.w95;
        state.w68 = state.w105 & state.w68;
        state.w68 = state.w10 ^ state.w68;
        state.w96 = state.w105 & ~state.w96;
        state.w96 = state.w19 ^ state.w96;
        state.w13 = state.w105 & ~state.w13;
        state.w13 = state.w97 ^ state.w13;
        state.w26 = state.w105 & ~state.w26;
        state.w26 = state.w58 ^ state.w26;
        state.w94 = state.w105 & state.w94;
        state.w94 = state.w30 ^ state.w94;
        state.w93 = state.w105 & ~state.w93;
        state.w93 = state.w23 ^ state.w93;
        state.w17 = state.w105 & state.w17;
        state.w17 = state.w9 ^ state.w17;
        state.w32 = state.w38 ^ state.w32;
        state.w106 = state.w32 ^ state.w106;
        state.w33 = state.w103 & ~state.w33;
        state.w33 = state.w7 ^ state.w33;
        state.w33 = state.w104 & ~state.w33;
        state.w33 = state.w16 ^ state.w33;
        state.w64 = state.w103 & state.w64;
        state.w64 = state.w12 ^ state.w64;
        state.w64 = state.w104 & state.w64;
        state.w64 = state.w61 ^ state.w64;
        state.w61 = state.w5 & ~state.w64;
        state.w61 = state.w33 ^ state.w61;
        state.w107 = state.w61 ^ state.w107;
        // These steps reduce to w61 = w107 | w46, w12 = w107 & w46 and w16 = w46 & ~w107. For
        // w107=1100 and w46=1010, that is 1110, 1000 and 0010.
        state.w61 = state.w107 & ~state.w46;
        state.w61 = state.w46 ^ state.w61;
        state.w12 = state.w107 & state.w46;
        state.w16 = state.w107 & state.w46;
        state.w16 = state.w46 ^ state.w16;
        state.w32 = state.w16 & ~state.w89;
        state.w32 = state.w12 ^ state.w32;
        state.w16 = state.w16 & ~state.w89;
        state.w12 = state.w107 & ~state.w46;
        state.w64 = state.w64 & ~state.w5;
        state.w64 = state.w33 ^ state.w64;
        state.w64 = state.w64 ^ state.w83;
        // w38 = (w64 & ~w53) | w53, which is w64 | w53, the same as w9. Further down, w10 = w53 &
        // ~(w53 & ~w64) reduces to w53 & w64, the same value as w97.
        state.w33 = state.w64 & ~state.w53;
        state.w38 = state.w33 | state.w53;
        state.w9 = state.w64 | state.w53;
        state.w23 = state.w88 | state.w9;
        state.w30 = state.w88 | state.w9;
        state.w58 = state.w64 ^ state.w53;
        state.w97 = state.w53 & state.w64;
        state.w19 = state.w53 & ~state.w64;
        state.w30 = state.w19 ^ state.w30;
        state.w10 = state.w53 & ~state.w19;
        state.w39 = state.w35 & state.w82;
        state.w39 = state.w79 ^ state.w39;
        state.w108 = state.w39 ^ state.w108;
        state.w108 = state.w108 & ~state.w37;
        state.w108 = state.w11 ^ state.w108;
        state.w108 = state.w83 & state.w108;
        state.w108 = state.w81 ^ state.w108;
        state.w109 = state.w108 ^ state.w109;
        state.w108 = state.w110 ^ state.w109;
        // w81 = w102 | w109 reads the incoming w102. The value is kept until it is XORed with the
        // w70 result in the closing run.
        state.w81 = state.w102 | state.w109;
        state.w11 = state.w109 & ~state.w111;
        state.w11 = state.w112 ^ state.w11;
        state.w11 = state.w113 | state.w11;
        state.w39 = state.w114 & ~state.w109;
        state.w39 = state.w115 ^ state.w39;
        state.w39 = state.w113 | state.w39;
        state.w116 = state.w109 & ~state.w116;
        state.w116 = state.w117 ^ state.w116;
        state.w11 = state.w116 ^ state.w11;
        state.w116 = state.w109 & state.w118;
        state.w116 = state.w119 ^ state.w116;
        state.w116 = state.w113 | state.w116;
        state.w116 = state.w108 ^ state.w116;
        state.w112 = state.w109 & ~state.w112;
        state.w112 = state.w111 ^ state.w112;
        state.w112 = state.w113 | state.w112;
        // Because w114 still holds its incoming value here, the pair gives w114 & ~w109. The next
        // two steps then give w111 & w113, which the OR then sets wherever w47 is set.
        state.w111 = state.w109 & state.w114;
        state.w111 = state.w114 ^ state.w111;
        state.w108 = state.w111 & ~state.w113;
        state.w108 = state.w111 ^ state.w108;
        state.w108 = state.w108 | state.w47;
        state.w111 = state.w109 & ~state.w42;
        state.w119 = state.w41 & state.w111;
        state.w117 = state.w111 ^ state.w41;
        state.w117 = state.w117 & state.w102;
        state.w117 = state.w117 & ~state.w115;
        state.w79 = state.w111 & state.w102;
        state.w120 = state.w109 & ~state.w120;
        state.w120 = state.w121 ^ state.w120;
        state.w122 = state.w120 ^ state.w122;
        state.w108 = state.w122 ^ state.w108;
        // w123 absorbs the chain above. Together with w46, w107 and w89, it feeds the long run
        // that builds w69, w74, w77, w121 and w127 before w133 is formed.
        state.w123 = state.w108 ^ state.w123;
        state.w108 = state.w46 ^ state.w123;
        state.w122 = state.w108 ^ state.w107;
        state.w122 = state.w122 | state.w89;
        // w120 = w107 & ~w108, while w121 = (w107 & ~w108) ^ w108 reduces to w107 | w108. The
        // result is then ORed with w89.
        state.w120 = state.w107 & ~state.w108;
        state.w121 = state.w107 & ~state.w108;
        state.w121 = state.w108 ^ state.w121;
        state.w121 = state.w121 | state.w89;
        state.w69 = state.w123 & ~state.w46;
        state.w12 = state.w69 ^ state.w12;
        state.w12 = state.w89 & state.w12;
        state.w12 = state.w61 ^ state.w12;
        state.w77 = state.w123 & ~state.w69;
        state.w77 = state.w107 & ~state.w77;
        state.w77 = state.w69 ^ state.w77;
        state.w77 = state.w77 | state.w89;
        state.w80 = state.w107 & state.w69;
        state.w80 = state.w80 & ~state.w89;
        state.w63 = state.w69 & ~state.w89;
        state.w63 = state.w107 ^ state.w63;
        state.w74 = state.w69 ^ state.w107;
        state.w24 = state.w74 | state.w89;
        state.w24 = state.w61 ^ state.w24;
        state.w61 = state.w107 & ~state.w69;
        state.w61 = state.w108 ^ state.w61;
        state.w108 = state.w61 | state.w89;
        state.w61 = state.w61 ^ state.w89;
        state.w124 = state.w46 & ~state.w123;
        state.w120 = state.w124 ^ state.w120;
        state.w16 = state.w120 ^ state.w16;
        state.w120 = state.w123 | state.w124;
        state.w125 = state.w107 & state.w120;
        state.w125 = state.w124 ^ state.w125;
        state.w126 = state.w89 & state.w120;
        state.w126 = state.w74 ^ state.w126;
        state.w74 = state.w107 & state.w120;
        state.w74 = state.w69 ^ state.w74;
        state.w74 = state.w74 ^ state.w89;
        state.w127 = state.w107 & state.w120;
        state.w127 = state.w123 ^ state.w127;
        state.w127 = state.w127 | state.w89;
        state.w124 = state.w107 & state.w124;
        state.w124 = state.w69 ^ state.w124;
        state.w127 = state.w124 ^ state.w127;
        state.w124 = state.w107 & state.w123;
        state.w77 = state.w124 ^ state.w77;
        state.w124 = state.w107 & state.w123;
        state.w69 = state.w46 & state.w123;
        state.w124 = state.w69 ^ state.w124;
        state.w121 = state.w124 ^ state.w121;
        state.w69 = state.w69 ^ state.w107;
        state.w108 = state.w69 ^ state.w108;
        state.w69 = state.w123 | state.w46;
        state.w69 = state.w107 & ~state.w69;
        state.w69 = state.w120 ^ state.w69;
        state.w69 = state.w69 & ~state.w89;
        state.w69 = state.w125 ^ state.w69;
        state.w128 = state.w109 & ~state.w128;
        state.w128 = state.w129 ^ state.w128;
        state.w128 = state.w128 & ~state.w113;
        state.w129 = state.w42 ^ state.w109;
        state.w79 = state.w129 ^ state.w79;
        state.w79 = state.w115 | state.w79;
        state.w125 = state.w41 & state.w109;
        state.w120 = state.w42 & state.w109;
        state.w125 = state.w120 ^ state.w125;
        state.w125 = state.w102 | state.w125;
        state.w124 = state.w41 & ~state.w120;
        state.w124 = state.w120 ^ state.w124;
        state.w124 = state.w124 & ~state.w115;
        state.w130 = state.w41 & ~state.w120;
        state.w130 = state.w111 ^ state.w130;
        state.w130 = state.w130 & ~state.w102;
        state.w131 = state.w41 & ~state.w120;
        state.w131 = state.w109 ^ state.w131;
        state.w130 = state.w131 ^ state.w130;
        state.w117 = state.w130 ^ state.w117;
        state.w117 = state.w103 | state.w117;
        state.w130 = state.w41 & state.w120;
        state.w130 = state.w111 ^ state.w130;
        state.w130 = state.w130 & ~state.w102;
        state.w131 = state.w109 & ~state.w120;
        state.w131 = state.w41 & ~state.w131;
        state.w132 = state.w41 & state.w120;
        state.w132 = state.w102 | state.w132;
        state.w132 = state.w129 ^ state.w132;
        state.w124 = state.w132 ^ state.w124;
        state.w117 = state.w124 ^ state.w117;
        // w133 absorbs the w117 chain and then selects per lane in the run below. Most of its
        // steps take the form X ^ (w133 & Y) or X ^ (w133 & ~Y).
        state.w133 = state.w117 ^ state.w133;
        state.w38 = state.w133 & state.w38;
        state.w38 = state.w19 ^ state.w38;
        state.w38 = state.w88 | state.w38;
        // The pair gives w133 | w19, where w19 still holds w53 & ~w64. The result is then ORed
        // with w88 into w124.
        state.w117 = state.w133 & ~state.w19;
        state.w117 = state.w19 ^ state.w117;
        state.w124 = state.w88 | state.w117;
        state.w132 = state.w133 & ~state.w19;
        state.w129 = state.w133 & state.w19;
        state.w129 = state.w53 ^ state.w129;
        state.w77 = state.w133 & state.w77;
        state.w77 = state.w108 ^ state.w77;
        state.w108 = state.w133 & state.w64;
        state.w108 = state.w58 ^ state.w108;
        state.w134 = state.w88 | state.w108;
        state.w135 = state.w88 | state.w108;
        state.w136 = state.w133 & state.w58;
        state.w23 = state.w136 ^ state.w23;
        state.w136 = state.w133 & state.w33;
        state.w137 = state.w133 & state.w64;
        state.w137 = state.w137 & ~state.w88;
        state.w137 = state.w129 ^ state.w137;
        state.w122 = state.w133 & ~state.w122;
        state.w122 = state.w63 ^ state.w122;
        state.w122 = state.w56 & state.w122;
        state.w33 = state.w33 ^ state.w133;
        state.w33 = state.w88 | state.w33;
        state.w33 = state.w117 ^ state.w33;
        // The pair reduces to w19 & ~w133, which is then cleared wherever w88 is set.
        state.w117 = state.w133 & state.w19;
        state.w117 = state.w19 ^ state.w117;
        state.w117 = state.w117 & ~state.w88;
        state.w63 = state.w88 & ~state.w133;
        state.w19 = state.w133 & state.w19;
        state.w19 = state.w64 ^ state.w19;
        state.w19 = state.w88 | state.w19;
        state.w129 = state.w133 & ~state.w64;
        state.w129 = state.w53 ^ state.w129;
        state.w138 = state.w129 & state.w88;
        state.w138 = state.w108 ^ state.w138;
        state.w135 = state.w129 ^ state.w135;
        state.w97 = state.w133 & state.w97;
        state.w97 = state.w9 ^ state.w97;
        state.w134 = state.w97 ^ state.w134;
        state.w97 = state.w133 & ~state.w53;
        state.w97 = state.w64 ^ state.w97;
        state.w19 = state.w97 ^ state.w19;
        state.w127 = state.w133 & ~state.w127;
        state.w127 = state.w69 ^ state.w127;
        state.w97 = state.w133 & ~state.w64;
        state.w97 = state.w9 ^ state.w97;
        state.w80 = state.w133 & ~state.w80;
        state.w80 = state.w61 ^ state.w80;
        state.w122 = state.w80 ^ state.w122;
        state.w118 = state.w122 ^ state.w118;
        state.w122 = state.w133 & ~state.w58;
        state.w122 = state.w10 ^ state.w122;
        state.w122 = state.w88 | state.w122;
        state.w122 = state.w97 ^ state.w122;
        // The pair reduces to w64 & ~w133. It is then XORed into w124.
        state.w97 = state.w133 & state.w64;
        state.w97 = state.w64 ^ state.w97;
        state.w124 = state.w97 ^ state.w124;
        state.w74 = state.w74 | state.w133;
        state.w74 = state.w69 ^ state.w74;
        state.w121 = state.w133 & ~state.w121;
        state.w121 = state.w12 ^ state.w121;
        state.w121 = state.w121 & state.w56;
        state.w121 = state.w77 ^ state.w121;
        state.w85 = state.w121 ^ state.w85;
        state.w16 = state.w133 & state.w16;
        state.w16 = state.w32 ^ state.w16;
        state.w16 = state.w56 & ~state.w16;
        state.w16 = state.w127 ^ state.w16;
        // w16 is finalised by XOR with w139, and the next step keeps its bitwise complement in
        // w127. Both words are written, so later readers can use either form.
        state.w16 = state.w16 ^ state.w139;
        state.w127 = ~state.w16;
        state.w24 = state.w133 & ~state.w24;
        state.w24 = state.w126 ^ state.w24;
        state.w24 = state.w56 & ~state.w24;
        state.w24 = state.w74 ^ state.w24;
        // w24 is finalised by XOR with the incoming w102, and its complement goes to w74. Both
        // overwrite the scratch values those fields held.
        state.w24 = state.w24 ^ state.w102;
        state.w74 = ~state.w24;
        state.w58 = state.w58 ^ state.w133;
        state.w38 = state.w58 ^ state.w38;
        state.w140 = state.w109 & state.w140;
        state.w140 = state.w115 ^ state.w140;
        state.w112 = state.w140 ^ state.w112;
        state.w112 = state.w47 | state.w112;
        // The pair gives w109 & ~w41. It is then cleared where w102 is set, XORed with w42, and
        // set wherever w115 is set.
        state.w140 = state.w41 & state.w109;
        state.w140 = state.w109 ^ state.w140;
        state.w140 = state.w140 & ~state.w102;
        state.w140 = state.w42 ^ state.w140;
        state.w140 = state.w115 | state.w140;
        state.w58 = state.w41 & ~state.w109;
        state.w58 = state.w58 & ~state.w102;
        state.w110 = state.w109 & ~state.w110;
        state.w110 = state.w141 ^ state.w110;
        state.w39 = state.w110 ^ state.w39;
        state.w112 = state.w39 ^ state.w112;
        // w37 absorbs w112 here. Every earlier read of w37 saw its incoming value, and every later
        // read sees this updated value.
        state.w37 = state.w112 ^ state.w37;
        state.w112 = state.w37 & ~state.w71;
        state.w39 = state.w37 & ~state.w71;
        state.w142 = state.w109 & ~state.w142;
        state.w142 = state.w114 ^ state.w142;
        state.w142 = state.w142 & ~state.w113;
        state.w143 = state.w109 & ~state.w143;
        state.w143 = state.w144 ^ state.w143;
        state.w128 = state.w143 ^ state.w128;
        state.w128 = state.w128 & ~state.w47;
        state.w128 = state.w11 ^ state.w128;
        state.w145 = state.w128 ^ state.w145;
        // w145 selects per lane in the next four runs. For w13, a lane where w145 is 0 leaves w93
        // unchanged. The result is folded into w5, and w13 then takes its complement.
        state.w13 = state.w145 & ~state.w13;
        state.w13 = state.w93 ^ state.w13;
        state.w5 = state.w13 ^ state.w5;
        state.w13 = ~state.w5;
        state.w17 = state.w145 & state.w17;
        state.w17 = state.w26 ^ state.w17;
        state.w17 = state.w17 ^ state.w115;
        state.w26 = ~state.w17;
        state.w95 = state.w145 & ~state.w95;
        state.w95 = state.w94 ^ state.w95;
        state.w146 = state.w95 ^ state.w146;
        state.w95 = ~state.w146;
        state.w96 = state.w145 & state.w96;
        state.w96 = state.w68 ^ state.w96;
        state.w86 = state.w96 ^ state.w86;
        // w96 = w109 ^ w41 is consumed at once by w125. w96 is then reused for w42 | w109.
        state.w96 = state.w109 ^ state.w41;
        state.w125 = state.w96 ^ state.w125;
        state.w96 = state.w42 | state.w109;
        state.w68 = state.w41 & ~state.w96;
        state.w68 = state.w120 ^ state.w68;
        state.w120 = state.w41 & state.w96;
        state.w120 = state.w96 ^ state.w120;
        state.w120 = state.w102 | state.w120;
        state.w120 = state.w68 ^ state.w120;
        state.w119 = state.w96 ^ state.w119;
        state.w119 = state.w119 & ~state.w115;
        state.w119 = state.w120 ^ state.w119;
        state.w120 = state.w41 & ~state.w96;
        state.w120 = state.w42 ^ state.w120;
        state.w120 = state.w120 & ~state.w102;
        state.w120 = state.w18 ^ state.w120;
        state.w79 = state.w120 ^ state.w79;
        state.w120 = state.w41 & ~state.w96;
        state.w120 = state.w111 ^ state.w120;
        state.w120 = state.w120 & state.w102;
        state.w120 = state.w42 ^ state.w120;
        state.w140 = state.w120 ^ state.w140;
        state.w140 = state.w140 | state.w103;
        state.w140 = state.w119 ^ state.w140;
        // w27 is reassigned from w140. Every read of w27 above saw the value built from w23 to w27
        // near the start, and every read below sees this one.
        state.w27 = state.w140 ^ state.w27;
        state.w140 = state.w27 & ~state.w40;
        state.w119 = state.w27 & ~state.w71;
        state.w120 = state.w27 & ~state.w119;
        state.w120 = state.w37 & ~state.w120;
        state.w39 = state.w119 ^ state.w39;
        state.w111 = state.w119 ^ state.w37;
        state.w18 = state.w37 & state.w119;
        state.w68 = state.w37 & state.w119;
        state.w94 = state.w27 & ~state.w40;
        state.w94 = state.w28 ^ state.w94;
        state.w93 = state.w27 & ~state.w28;
        // w128 = w27 ^ w28 produces two pairs of identical copies: w11 and w144 hold w40 | w128,
        // while w143 and w114 hold w128 & ~w40. Each is edited separately later.
        state.w128 = state.w27 ^ state.w28;
        state.w11 = state.w40 | state.w128;
        state.w143 = state.w128 & ~state.w40;
        state.w144 = state.w40 | state.w128;
        state.w114 = state.w128 & ~state.w40;
        state.w110 = state.w37 & state.w27;
        state.w126 = state.w37 & ~state.w27;
        state.w32 = state.w40 | state.w27;
        state.w32 = state.w128 ^ state.w32;
        // w128 is first w28 | w27 and is ORed with w40 into w121. It is then cut to w27 & ~w28,
        // which feeds both w77 and the XOR that finishes w121.
        state.w128 = state.w28 | state.w27;
        state.w121 = state.w40 | state.w128;
        state.w128 = state.w128 & ~state.w28;
        state.w77 = state.w40 | state.w128;
        state.w121 = state.w128 ^ state.w121;
        state.w128 = state.w37 & state.w27;
        state.w12 = state.w37 & ~state.w27;
        state.w69 = state.w71 | state.w27;
        state.w97 = state.w69 ^ state.w37;
        state.w10 = state.w37 & ~state.w69;
        state.w10 = state.w71 ^ state.w10;
        state.w80 = state.w37 & ~state.w69;
        state.w112 = state.w69 ^ state.w112;
        state.w112 = state.w64 & ~state.w112;
        state.w69 = state.w37 & ~state.w27;
        state.w69 = state.w119 ^ state.w69;
        // w61 = w27 & w28 makes w9 = w28 & ~w27. The pair is then XORed into w11 and w114, and w61
        // itself is folded into w3.
        state.w61 = state.w27 & state.w28;
        state.w9 = state.w28 & ~state.w61;
        state.w11 = state.w9 ^ state.w11;
        state.w114 = state.w9 ^ state.w114;
        state.w129 = state.w40 | state.w9;
        state.w129 = state.w9 ^ state.w129;
        state.w3 = state.w61 ^ state.w3;
        state.w61 = state.w71 & ~state.w27;
        state.w9 = state.w37 & ~state.w61;
        state.w120 = state.w61 ^ state.w120;
        state.w128 = state.w61 ^ state.w128;
        state.w68 = state.w61 ^ state.w68;
        state.w108 = state.w61 | state.w27;
        state.w18 = state.w108 ^ state.w18;
        state.w9 = state.w108 ^ state.w9;
        state.w9 = state.w64 & state.w9;
        state.w108 = state.w37 & ~state.w61;
        state.w108 = state.w61 ^ state.w108;
        state.w147 = state.w37 & state.w61;
        state.w147 = state.w119 ^ state.w147;
        state.w12 = state.w61 ^ state.w12;
        state.w148 = state.w61 ^ state.w37;
        state.w149 = state.w37 & state.w27;
        state.w149 = state.w71 ^ state.w149;
        state.w150 = state.w71 ^ state.w27;
        state.w151 = state.w37 & state.w150;
        state.w151 = state.w71 ^ state.w151;
        state.w152 = state.w150 ^ state.w37;
        state.w126 = state.w150 ^ state.w126;
        state.w150 = state.w28 & ~state.w27;
        state.w140 = state.w150 ^ state.w140;
        state.w153 = state.w27 ^ state.w40;
        state.w96 = state.w96 & ~state.w109;
        // w102 is reassigned only here, after every step that needed its incoming value. Moving
        // this run earlier would change w33, w81, w117, w140 and the other results above that read
        // it.
        state.w102 = state.w102 | state.w96;
        state.w102 = state.w131 ^ state.w102;
        state.w102 = state.w102 & ~state.w115;
        state.w131 = state.w41 & ~state.w109;
        state.w131 = state.w109 ^ state.w131;
        state.w130 = state.w131 ^ state.w130;
        state.w102 = state.w130 ^ state.w102;
        state.w102 = state.w102 & ~state.w103;
        state.w102 = state.w79 ^ state.w102;
        state.w154 = state.w102 ^ state.w154;
        // w102, w131, w156 and the next w157 all start as w87 & ~w154. XORing w157 with w87 turns
        // it into w87 & w154. It is then masked by w123, and the next step keeps only the lanes of
        // w89 outside that result.
        state.w102 = state.w87 & ~state.w154;
        state.w79 = state.w87 ^ state.w154;
        state.w130 = state.w154 | state.w87;
        state.w131 = state.w87 & ~state.w154;
        state.w155 = state.w154 | state.w87;
        state.w156 = state.w87 & ~state.w154;
        state.w157 = state.w87 & ~state.w154;
        state.w157 = state.w87 ^ state.w157;
        state.w157 = state.w157 & state.w123;
        state.w157 = state.w89 & ~state.w157;
        state.w158 = state.w109 & ~state.w158;
        state.w158 = state.w141 ^ state.w158;
        state.w142 = state.w158 ^ state.w142;
        state.w142 = state.w142 | state.w47;
        state.w142 = state.w116 ^ state.w142;
        // w31 absorbs the w142 chain. Its incoming value was read only in the opening section, and
        // the run below uses the updated value as its main selector.
        state.w31 = state.w142 ^ state.w31;
        state.w142 = state.w20 & ~state.w31;
        state.w142 = state.w29 ^ state.w142;
        state.w142 = state.w100 | state.w142;
        // The pair gives w51 & w31, where w51 still holds w57 & ~w29. The next step clears the
        // lanes set in w100.
        state.w116 = state.w51 & ~state.w31;
        state.w116 = state.w51 ^ state.w116;
        state.w158 = state.w116 & ~state.w100;
        state.w93 = state.w93 & state.w31;
        state.w93 = state.w129 ^ state.w93;
        state.w93 = state.w29 & state.w93;
        state.w141 = state.w31 | state.w20;
        state.w141 = state.w57 ^ state.w141;
        state.w141 = state.w100 & ~state.w141;
        state.w143 = state.w31 & ~state.w143;
        state.w143 = state.w121 ^ state.w143;
        state.w121 = state.w25 & ~state.w31;
        // The OR with w29 followed by XOR with w29 leaves w31 & ~w29. For w31=1100 and w29=1010,
        // this gives 1110 ^ 1010 = 0100.
        state.w159 = state.w31 | state.w29;
        state.w159 = state.w29 ^ state.w159;
        state.w158 = state.w159 ^ state.w158;
        state.w15 = state.w159 ^ state.w15;
        state.w15 = state.w106 & ~state.w15;
        state.w15 = state.w158 ^ state.w15;
        state.w159 = state.w159 & ~state.w100;
        state.w158 = state.w31 | state.w57;
        state.w160 = state.w100 & ~state.w158;
        state.w160 = state.w25 ^ state.w160;
        state.w160 = state.w106 & state.w160;
        state.w161 = state.w100 & ~state.w158;
        state.w161 = state.w121 ^ state.w161;
        state.w160 = state.w161 ^ state.w160;
        state.w158 = state.w100 & ~state.w158;
        state.w158 = state.w29 ^ state.w158;
        state.w158 = state.w106 & ~state.w158;
        // Gives w55 = w20 ^ (w31 | w55), where w55 still holds w29 & ~w57. The result is XORed
        // into w22 and then into w158.
        state.w55 = state.w31 | state.w55;
        state.w55 = state.w20 ^ state.w55;
        state.w22 = state.w55 ^ state.w22;
        state.w158 = state.w22 ^ state.w158;
        state.w22 = state.w67 ^ state.w31;
        state.w159 = state.w22 ^ state.w159;
        state.w11 = state.w11 & ~state.w31;
        state.w11 = state.w129 ^ state.w11;
        state.w11 = state.w29 & ~state.w11;
        state.w129 = state.w70 & ~state.w31;
        state.w129 = state.w51 ^ state.w129;
        state.w73 = state.w129 ^ state.w73;
        state.w73 = state.w106 & state.w73;
        state.w142 = state.w129 ^ state.w142;
        state.w70 = state.w70 & ~state.w31;
        state.w70 = state.w100 & ~state.w70;
        state.w70 = state.w22 ^ state.w70;
        state.w94 = state.w31 & state.w94;
        state.w94 = state.w153 ^ state.w94;
        state.w153 = state.w100 | state.w31;
        state.w73 = state.w153 ^ state.w73;
        state.w144 = state.w31 | state.w144;
        state.w144 = state.w150 ^ state.w144;
        state.w144 = state.w29 & state.w144;
        state.w144 = state.w94 ^ state.w144;
        state.w150 = state.w31 & state.w150;
        state.w150 = state.w77 ^ state.w150;
        state.w150 = state.w29 & ~state.w150;
        state.w150 = state.w143 ^ state.w150;
        state.w143 = state.w51 & ~state.w31;
        state.w143 = state.w67 ^ state.w143;
        state.w143 = state.w143 & ~state.w100;
        state.w143 = state.w116 ^ state.w143;
        state.w143 = state.w106 & ~state.w143;
        state.w140 = state.w31 & state.w140;
        state.w140 = state.w32 ^ state.w140;
        state.w11 = state.w140 ^ state.w11;
        state.w114 = state.w31 & ~state.w114;
        state.w114 = state.w3 ^ state.w114;
        state.w93 = state.w114 ^ state.w93;
        state.w114 = state.w20 & ~state.w31;
        state.w114 = state.w25 ^ state.w114;
        state.w114 = state.w114 & ~state.w100;
        state.w114 = state.w22 ^ state.w114;
        state.w143 = state.w114 ^ state.w143;
        state.w67 = state.w31 | state.w67;
        state.w67 = state.w20 ^ state.w67;
        state.w141 = state.w67 ^ state.w141;
        state.w141 = state.w106 & ~state.w141;
        state.w141 = state.w159 ^ state.w141;
        // The pair reduces to w57 & w31. It is then cleared where w100 is set, XORed with w31, and
        // masked by w106 before being combined with w142.
        state.w159 = state.w57 & ~state.w31;
        state.w159 = state.w57 ^ state.w159;
        state.w159 = state.w159 & ~state.w100;
        state.w159 = state.w31 ^ state.w159;
        state.w159 = state.w106 & state.w159;
        state.w159 = state.w142 ^ state.w159;
        // Gives w51 = w70 ^ (w106 & ~(w51 & ~w31 & w100)). In lanes where w106 is 0, w51 ends
        // equal to w70.
        state.w51 = state.w51 & ~state.w31;
        state.w51 = state.w51 & state.w100;
        state.w51 = state.w106 & ~state.w51;
        state.w51 = state.w70 ^ state.w51;
        // w70 is rebuilt as w41 & w42 & ~w109 and is then mixed into both w81 and w58. Those two
        // are combined and folded into w162.
        state.w70 = state.w42 & ~state.w109;
        state.w70 = state.w41 & state.w70;
        state.w81 = state.w70 ^ state.w81;
        state.w81 = state.w115 | state.w81;
        state.w81 = state.w96 ^ state.w81;
        state.w81 = state.w81 & ~state.w103;
        state.w58 = state.w70 ^ state.w58;
        state.w58 = state.w115 | state.w58;
        state.w58 = state.w125 ^ state.w58;
        state.w81 = state.w58 ^ state.w81;
        state.w162 = state.w81 ^ state.w162;
        // The final step overwrites w82 with w35 & ~w82, using the w32 ^ w27 value it has held
        // since early in the method. The field keeps this value when processBlock returns.
        state.w82 = state.w35 & ~state.w82;
    }
}
