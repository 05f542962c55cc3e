package com.eldatec.smart.ui.components;

import android.graphics.Point;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SignatureData
{
    public ArrayList Lines;
    public int Width;
    public int Height;

    /**
     * Written by GetBytes and matched by IsValidStream, so both sides depend on this one value.
     */
    public static String SignatureId = "signature";

    private int _width;
    private int _height;
    private ArrayList _lines;

    public static ByteArrayOutputStream stream;
    public static int bitsIndex;

    /// <summary>
    /// Inizializza automaticamente i parametri della firma da un array di byte.
    /// </summary>
    /// <param name="source">Sorgente da cui leggere la firma.</param>
    public SignatureData(byte[] source)
    {
        Integer i, j, k;
        Point[] line;

        // The identifier is checked before any field is read.
        if(!IsValidStream(source, bitsIndex))
        {
            throw new IllegalArgumentException("Invalid data stream.");
        }

        Width = _width = Network.GetInt32(source, bitsIndex);
        Height = _height = Network.GetInt32(source, bitsIndex);

        //lettura delle linee
        k = Network.GetInt32(source, bitsIndex);
        checkCount(k, source);
        Lines = _lines = new ArrayList(k);

        // A count of zero yields an empty line list.
        for(i = 0; i <= k - 1; i++)
        {
            //lettura dei punti
            j = Network.GetInt32(source, bitsIndex);
            checkCount(j, source);
            line = new Point[j];

            for(j = 0; j <= line.length - 1; j++)
            {
                line[j] = new Point();
                line[j].x = Network.GetInt32(source, bitsIndex);
                line[j].y = Network.GetInt32(source, bitsIndex);
            }

            //carica la linea lettta
            _lines.add(line);
        }
    }

    /**
     * Rejects a negative count or one larger than the whole byte array before it sizes an array,
     * so a corrupt count such as 1000 in a 200-byte source fails here instead of allocating.
     */
    private static void checkCount(int count, byte[] source)
    {
        if(count < 0 || count > source.length)
        {
            throw new IllegalArgumentException("Invalid data stream.");
        }
    }

    /// <summary>
    /// Produce un byte array con le informazioni sulla firma.
    /// </summary>
    /// <param name="width">Larghezza della firma.</param>
    /// <param name="height">Altezza della firma.</param>
    /// <param name="lines">Linee che compongono la firma.</param>
    /// <returns>Un array di byte con i dati sulla firma.</returns>
    public static byte[] GetBytes(Integer width, Integer height, ArrayList<Point[]> lines)
    {
        byte[] output;

        // Layout: identifier, width, height, line count, then for each line its point count
        // followed by x,y pairs. The constructor reads in this exact order.
        stream = new ByteArrayOutputStream();
        stream = Network.WriteString(stream, SignatureId);//stringa di riconoscimento
        stream = Network.WriteInt32(stream, width);//larghezza
        stream = Network.WriteInt32(stream, height);//altezza

        //scrittura delle linee
        stream = Network.WriteInt32(stream, lines.size());
        // Two lines of 3 and 1 points write 2, then 3 and six ints, then 1 and two ints.
        for(Point[] z: lines) {

            //scrittura dei punti
            stream = Network.WriteInt32(stream, z.length);
            for (Point x : z) {
                stream = Network.WriteInt32(stream, x.x);
                stream = Network.WriteInt32(stream, x.y);
            }
        }

        output = stream.toByteArray();

        return output;
    }

    /// <summary>
    /// Verifica se il byte stream in input è un dato di firma valido.
    /// </summary>
    /// <param name="source">Byte stream di partenza.</param>
    /// <returns>True se il dato è valido, false altrimenti.</returns>
    private boolean IsValidStream(byte[] source, Integer i)
    {
        int k;
        int l;
        byte[] bits;
        byte[] z;
        String a;

        //verifica la presenza del riconoscitore [string]
        k = Network.GetInt32(source, i);

        //verifica di riconoscimento della firma
        if(k == SignatureId.length())
        {
            bits = Network.GetBytes(source, i, k);
            z = new byte[k];

            for(l = 0; l < z.length; l++)
            {
                z[l] = bits[l];
            }

            a = new String(z);

            return a.equals(SignatureId);
        }
        else
        {
            return false;
        }
    }

}
